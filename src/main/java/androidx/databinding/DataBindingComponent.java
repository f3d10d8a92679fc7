package androidx.databinding;

/**
 * The app's binding component, in the form the data binding compiler generates it. The layouts'
 * binding adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
