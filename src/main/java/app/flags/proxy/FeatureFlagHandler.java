package app.flags.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.FeatureFlagHolderBoundaryInterface;

/**
 * Forwards each proxied call to the method of the same name and parameter types
 * on the flag holder, resolving the declaring interface through the holder's
 * own class loader.
 */
public final class FeatureFlagHandler implements InvocationHandler {
    public final FeatureFlagHolderBoundaryInterface flagHolder;

    public FeatureFlagHandler(FeatureFlagHolderBoundaryInterface flagHolder) {
        this.flagHolder = flagHolder;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        FeatureFlagHolderBoundaryInterface holderImpl = flagHolder;
        // The target method is looked up again through the holder's own class loader, so the call
        // binds to the interface as that loader sees it.
        ClassLoader cl = holderImpl.getClass().getClassLoader();
        try {
            Class<?> declaringClass = Class.forName(method.getDeclaringClass().getName(), true, cl);
            Class[] paramTypes = method.getParameterTypes();
            // args is null for no-argument methods, which Method.invoke accepts for zero
            // parameters.
            return declaringClass.getDeclaredMethod(method.getName(), paramTypes).invoke(holderImpl, args);
        } catch (InvocationTargetException ite) {
            // Rethrows the holder's own exception, not the reflection wrapper.
            throw ite.getTargetException();
        } catch (ReflectiveOperationException ex) {
            // A missing class or method, or denied access, becomes unchecked.
            throw new RuntimeException("Reflection failed for method " + method, ex);
        }
    }
}
