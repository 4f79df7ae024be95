/*
 * Enumerates four roles: none, manager, booster and rail speed.
 */
package nl.gallafen.ucon.swing;

enum LocoRole {
  NONE, MANAGER, BOOSTER, RAILSPEED;
}
