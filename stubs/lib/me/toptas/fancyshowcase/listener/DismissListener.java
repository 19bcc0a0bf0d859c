// Stand-in for me.toptas.fancyshowcase.listener.DismissListener of FancyShowCaseView (a library
// that no registry here serves): as the app uses it.
package me.toptas.fancyshowcase.listener;

/** Told when a showcase goes away. */
public interface DismissListener {
    /** The showcase was hidden, by touch or by FancyShowCaseView.hide(); id is its id, if any. */
    void onDismiss(String id);

    /** The showcase was not shown at all (never, in this stand-in: it has no show-once ids). */
    void onSkipped(String id);
}
