// Stand-in for jcifs' UniAddress (obfuscated name used by the app), over jcifs.
package c;

public final class b_2 {
    private final jcifs.UniAddress address;

    public b_2(jcifs.UniAddress address) {
        this.address = address;
    }

    /** getHostAddress */
    public String e() {
        return address.getHostAddress();
    }
}
