// Stand-in for ML Kit's execution registry (library, renamed).
package models;

public class Registry {
}
