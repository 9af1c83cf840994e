// Stand-in for data binding's DataBindingComponent (obfuscated name); the app has none, bindings get null.
package android.a.b;

public interface b_2 {
}
