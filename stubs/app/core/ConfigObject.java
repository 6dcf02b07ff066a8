// Stand-in for an ML Kit / Play services record (outside code, renamed in the commit): the theme
// object app.core.SettingsSnapshot copies from its source.
package app.core;

public class ConfigObject {
}
