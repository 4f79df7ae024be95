package nl.gallafen.ui;

/**
 * Swing setup done before the look and feel list is built.
 */
final class UiSetup
{
/**
 * Calling it only loads the class.
 */
static void init()
{
}//init

private UiSetup()
{
}//constructor
}//class
