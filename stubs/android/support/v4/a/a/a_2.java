// Stand-in for two library classes under one obfuscated name: data binding's IncludedLayouts and Dagger's Preconditions.
package android.support.v4.a.a;

public final class a_2 {
    final String[][] layouts;
    final int[][] indexes;
    final int[][] layoutIds;

    public a_2(int bindingCount) {
        layouts = new String[bindingCount][];
        indexes = new int[bindingCount][];
        layoutIds = new int[bindingCount][];
    }

    /** setIncludes: the layouts included directly under the view at parentIndex. */
    public void a(int parentIndex, String[] layouts, int[] indexes, int[] layoutIds) {
        this.layouts[parentIndex] = layouts;
        this.indexes[parentIndex] = indexes;
        this.layoutIds[parentIndex] = layoutIds;
    }

    /** Index into the binding array for an included root tagged "layout/<name>_0" under parentIndex, or -1. */
    public int indexOf(int parentIndex, String tag) {
        if (layouts[parentIndex] != null) {
            for (int i = 0; i < layouts[parentIndex].length; i++) {
                if (tag.equals("layout/" + layouts[parentIndex][i] + "_0")) {
                    return i;
                }
            }
        }
        return -1;
    }

    public int layoutId(int parentIndex, int i) {
        return layoutIds[parentIndex][i];
    }

    public int index(int parentIndex, int i) {
        return indexes[parentIndex][i];
    }

    /** checkNotNull */
    public static <T> T a(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    /** checkNotNull with message */
    public static <T> T a(T reference, String errorMessage) {
        if (reference == null) throw new NullPointerException(errorMessage);
        return reference;
    }
}
