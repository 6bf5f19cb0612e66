/*
 * Exposes two public static int arrays of literal ids, two values in attrIds and eleven in
 * attrIdsExtended, with no logic.
 */
package dynamic.school;

public final class ResourceIds {
  public static final int[] attrIds = new int[] {
      2130968632, 2130968633 };
  public static final int[] attrIdsExtended = new int[] {
      2130968902,
          2130969133,
          2130969134,
          2130969136,
          2130969137,
          2130969138,
          2130969139,
          2130969159,
          2130969160,
          2130969161,
          2130969369 };
}
