/*
 * Stand-in for androidx.databinding.DataBindingComponent of the data binding runtime, which no
 * registry serves. The layouts bind no expressions, so no binding adapters are collected: the
 * component is an empty interface that the generated classes pass along.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
