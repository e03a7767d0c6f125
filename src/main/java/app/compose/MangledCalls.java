/*
 * Finds public methods and constructors by reflection and invokes them with the given arguments.
 * Matching takes two steps. First, find caches every public method with the given JVM name and
 * arity, per owner class, name and argument count. Then accepts picks the first cached candidate
 * whose parameter types admit the actual arguments. call, callOn and newInstance share that type
 * check and the same exception handling: the invoked code's own unchecked exceptions are rethrown
 * as they are, and anything else is wrapped in IllegalStateException.
 */
package app.compose;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Compose functions that take inline-class values (Color, Dp, TextUnit, TextAlign...) carry a hashed
 * suffix in their JVM names, for example {@code SurfaceKt."Surface-T9BRK9s"}, which Java source
 * cannot spell. The app's Java composables call them through here, by class, JVM name and the
 * arguments the compiled method takes (the composer, changed flags and default mask included).
 */
public final class MangledCalls {
    /**
     * A process-wide cache keyed "owner#name#count". It stores candidates only, so argument types
     * are still checked on every call.
     */
    private static final ConcurrentHashMap<String, Method[]> METHODS = new ConcurrentHashMap<>();

    private MangledCalls() {
    }

    public static Object call(Class<?> owner, String jvmName, Object... args) {
        Method method = find(owner, jvmName, args);
        try {
            // A null receiver is what Method.invoke takes for a static method.
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper, so a RuntimeException or Error from the invoked code
            // reaches the caller unchanged; checked causes are wrapped.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The same for an instance member, e.g. {@code ColorScheme."getBackground-0d7_KjU"}. */
    public static Object callOn(Object receiver, String jvmName, Object... args) {
        // The receiver's runtime class is searched with getMethods, so only public members,
        // inherited ones included, can be found.
        Method method = find(receiver.getClass(), jvmName, args);
        try {
            return method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A constructor that takes inline-class values (SolidColor(Color), ImageVector.Builder(Dp...)):
     * Kotlin keeps the real one private and opens a synthetic one ending in a DefaultConstructorMarker
     * (pass null for it), which Java source cannot call.
     */
    public static Object newInstance(Class<?> owner, Object... args) {
        // getConstructors lists public constructors only, which is why the public synthetic
        // constructor is found and the private one is not. The first constructor whose parameters
        // accept the arguments is used.
        for (java.lang.reflect.Constructor<?> c : owner.getConstructors()) {
            if (c.getParameterCount() == args.length && accepts(c.getParameterTypes(), args)) {
                try {
                    return c.newInstance(args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new IllegalStateException(cause);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("No " + owner.getName() + " constructor for " + args.length + " arguments");
    }

    private static Method find(Class<?> owner, String jvmName, Object[] args) {
        // computeIfAbsent fills each key once, so concurrent first calls share one candidate
        // array.
        Method[] candidates = METHODS.computeIfAbsent(owner.getName() + '#' + jvmName + '#' + args.length, key -> {
            java.util.ArrayList<Method> list = new java.util.ArrayList<>();
            for (Method m : owner.getMethods()) {
                if (m.getName().equals(jvmName) && m.getParameterCount() == args.length) list.add(m);
            }
            return list.toArray(new Method[0]);
        });
        for (Method m : candidates) {
            // When several candidates share the arity, the first one in getMethods order whose
            // types accept the arguments wins.
            if (accepts(m.getParameterTypes(), args)) return m;
        }
        throw new IllegalArgumentException("No " + owner.getName() + "." + jvmName + " for " + args.length + " arguments");
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i];
            Object arg = args[i];
            // A null argument fits any reference parameter but never a primitive one.
            if (arg == null) {
                if (type.isPrimitive()) return false;
            } else if (type.isPrimitive()) {
                // A primitive parameter needs its exact wrapper. For example, an Integer fits int
                // but a Long or a Short does not, because no widening is tried.
                if (!box(type).isInstance(arg)) return false;
            } else if (!type.isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == char.class) return Character.class;
        if (type == byte.class) return Byte.class;
        // Every other primitive has been handled above, so short is the only one left.
        return Short.class;
    }
}
