// Stand-in for a messenger client class (outside code, renamed into app.weather: the last weather answer): only what the commit's merged
// result callback uses.
package app.weather;

public class WeatherCache {
    public static Object lastResult;
    public static String lastKey;
}
