/*
 * Static holders for a frame time delta and frames-per-second count.
 */
package ol.quoridor;

public class Time {

    public static long delta;
    public static int fps;

}
