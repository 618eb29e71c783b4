package solmetec;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * A Java class definition for solmetec.core.
 */
public class core {
    /*
     * Static fields for referencing the functions defined in solmetec.core.
     */
    private static final Var mainVar = Var.internPrivate("solmetec.core", "-main");
    private static final Var equalsVar = Var.internPrivate("solmetec.core", "-equals");
    private static final Var toStringVar = Var.internPrivate("solmetec.core", "-toString");
    private static final Var hashCodeVar = Var.internPrivate("solmetec.core", "-hashCode");
    private static final Var cloneVar = Var.internPrivate("solmetec.core", "-clone");

    /*
     * Load the solmetec.core namespace once the vars above have been interned.
     */
    static {
        // The vars are interned first, so loading the namespace binds these same vars.
        try {
            Util.loadWithClass("/solmetec/core", core.class);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Class method for the corresponding clj-time-ext.core/-equals definition.
     *
     * @param other an Object
     * @return a boolean
     */
    public boolean equals(Object other) {
        Object fn = equalsVar.isBound() ? equalsVar.get() : null;
        // The function must return a Boolean; a nil result fails when unboxed.
        return (null != fn) ? (Boolean) ((IFn)fn).invoke(this, other) : super.equals(other);
    }

    /**
     * Class method for the corresponding clj-time-ext.core/-toString definition.
     *
     * @return a String
     */
    public String toString() {
        Object fn = toStringVar.isBound() ? toStringVar.get() : null;
        return (null != fn) ? (String) ((IFn)fn).invoke(this) : super.toString();
    }
    
    /**
     * Class method for the corresponding clj-time-ext.core/-hashCode definition.
     * 
     * @return an int
     */
    public int hashCode() {
        Object fn = hashCodeVar.isBound() ? hashCodeVar.get() : null;
	    // Any Number result is accepted and narrowed by intValue, so a Long of 4294967297 hashes
	    // to 1.
	    return (null != fn) ? ((Number) ((IFn)fn).invoke(this)).intValue() : super.hashCode();
    }
    
    /**
     * Class method for the corresponding clj-time-ext.core/-clone definition.
     * 
     * @return a Object
     * @throws CloneNotSupportedException 
     */
    public Object clone() {
        try {
            Object fn = cloneVar.isBound() ? cloneVar.get() : null;
            return (null != fn) ? ((IFn)fn).invoke(this) : super.clone();
        } catch (Throwable t) {
            // Checked exceptions such as CloneNotSupportedException from super.clone propagate
            // unchanged, although clone declares no throws clause.
            throw rethrow(t);
        }
    }

    /**
     * Static method for the corresponding clj-time-ext.core/-main definition.
     *
     * @param args an array of String arguments
     */
    public static void main(String[] args) {
        // An empty args array gives a nil seq, so -main is invoked with no arguments.
        Object fn = mainVar.isBound() ? mainVar.get() : null;
        if (null != fn) {
            ((IFn)fn).applyTo(RT.seq(args));
        } else {
            throw new UnsupportedOperationException("solmetec.core/-main not defined");
        }
    }

    /*
     * Rethrows any throwable unchanged without having to declare checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked exception passes through undeclared; the
        // RuntimeException return type only lets callers write "throw rethrow(t)", and nothing is
        // ever returned.
        throw (T) thrown;
    }
}
