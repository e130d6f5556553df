/*
 * Latest touch state, read by Tabuleiro to place the dragged wall.
 */
package ol.quoridor;

public class Touch {

    public static boolean isTouching;
    public static int x, y;

}
