// Stand-in for the webkit support library's boundary proxy helper (outside code, renamed in the
// commit): wraps an object in a proxy of the given interface that calls its methods by name.
package app.flags.proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ProxyFactory {
    public static Object create(Class<?> type, Object delegate) {
        if (delegate == null || type.isInstance(delegate)) {
            return delegate;
        }
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Method target = delegate.getClass().getMethod(method.getName(), method.getParameterTypes());
            try {
                return target.invoke(delegate, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }
}
