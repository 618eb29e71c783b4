/*
 * Tests that the generated solmetec.core class forwards main and the Object methods to vars of the
 * solmetec.core namespace. The run helper captures what main prints by binding Clojure's *out*,
 * and withRoot swaps one var's root for a single check and then restores it, so each case sees the
 * namespace unchanged. The dispatch test uses that to show what each method does when its var is
 * unbound or returns an unusual value.
 */
package solmetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import clojure.lang.RT;
import clojure.lang.Var;
import java.io.StringWriter;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class coreTest {
    /*
     * Calls core.main with Clojure's *out* bound to a StringWriter, and returns what it printed.
     */
    private static String run(String... args) {
        StringWriter out = new StringWriter();
        // The binding is thread-local, so it must be popped in the finally block or later tests on
        // this thread would keep writing into this writer.
        Var.pushThreadBindings(RT.map(RT.OUT, out));
        try {
            core.main(args);
        } finally {
            Var.popThreadBindings();
        }
        return out.toString();
    }

    /*
     * Runs check with the root of solmetec.core/name set to root, or unbound when root is null,
     * then puts the old root back.
     */
    private static void withRoot(String name, Object root, ThrowingRunnable check) throws Throwable {
        Var var = RT.var("solmetec.core", name);
        Object old = var.getRawRoot();
        try {
            if (null == root) {
                var.unbindRoot();
            } else {
                var.bindRoot(root);
            }
            check.run();
        } finally {
            var.bindRoot(old);
        }
    }

    @Test
    public void mainPrintsItsArguments() {
        // The two arguments are expected to print as a quoted list, and the empty call to print
        // nil.
        assertEquals("(\"a\" \"b\")\n", run("a", "b"));
        assertEquals("nil\n", run());
    }

    @Test
    public void objectMethodsCallTheNamespace() {
        core original = new core();
        // The copy is expected to be a distinct object that is still equal to the original and has
        // the same hash.
        Object copy = original.clone();
        assertNotSame(original, copy);
        assertEquals(original, copy);
        assertEquals(original.hashCode(), copy.hashCode());
        assertFalse(original.equals("solmetec.core"));
        assertEquals("solmetec.core", original.toString());
    }

    @Test
    public void dispatchFollowsTheClassRules() throws Throwable {
        core instance = new core();
        withRoot("-main", null,
                () -> assertThrows(UnsupportedOperationException.class, () -> core.main(new String[0])));
        withRoot("-clone", null,
                () -> assertThrows(CloneNotSupportedException.class, instance::clone));
        // A nil result from -equals is expected to end in a NullPointerException rather than in
        // false.
        withRoot("-equals", constantly(null),
                () -> assertThrows(NullPointerException.class, () -> instance.equals(instance)));
        // 4294967297 is 2^32 + 1, so keeping only its low 32 bits gives the expected 1.
        withRoot("-hashCode", constantly(4294967297L),
                () -> assertEquals(1, instance.hashCode()));
    }

    /**
     * Builds a function that ignores its arguments and always returns value, to stand in as a var
     * root.
     */
    private static Object constantly(Object value) {
        return RT.var("clojure.core", "constantly").invoke(value);
    }
}
