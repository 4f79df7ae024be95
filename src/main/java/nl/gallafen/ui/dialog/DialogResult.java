/*
 * How an OkCancelDialog ended: OK button, Cancel button or window close.
 */
package nl.gallafen.ui.dialog;

public enum DialogResult
{
    OK,
    CANCEL,
    CLOSE;
}
