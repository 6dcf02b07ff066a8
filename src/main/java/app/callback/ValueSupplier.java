package app.callback;

/// Возвращает значение по запросу.
public interface ValueSupplier {

	/// Возвращает значение.
	Object get();
}
