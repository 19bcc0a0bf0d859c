/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.quarobex.fp3.async;

public class LoadTroubleCodeDescAsync
{
}
