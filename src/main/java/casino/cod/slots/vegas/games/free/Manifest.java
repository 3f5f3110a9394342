/*
 * Holds the C2D_MESSAGE permission name as a constant string.
 */
package casino.cod.slots.vegas.games.free;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = ".permission.C2D_MESSAGE";
  }
}
