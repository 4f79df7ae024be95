/*
 * Declares the callbacks a desktop-integration layer uses to query the application's icon and
 * settings, apply or reset them, open files, show the about box and close.
 */
package nl.gallafen.ui;

import java.awt.Image;
import java.io.File;

import nl.gallafen.app.Settings;

public interface AppIntegration
{
public abstract Image getIcon();
public abstract Settings getSettings();

public abstract void reset();
public abstract void apply();

public abstract boolean isEnabled();

public abstract void openFile(final File f);
public abstract void showAbout();
public abstract boolean close();
}//interface
