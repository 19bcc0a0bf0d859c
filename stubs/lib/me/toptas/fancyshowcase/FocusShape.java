// Stand-in for me.toptas.fancyshowcase.FocusShape of FancyShowCaseView (a library that no
// registry here serves): the shapes the app uses.
package me.toptas.fancyshowcase;

/** The shape of the hole a showcase cuts around the view it focuses on. */
public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
