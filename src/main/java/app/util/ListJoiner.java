/*
 * Formats a list as text. joinToStringWithDefaults fills in defaulted arguments from a bit mask,
 * joinToString supplies a StringBuilder, and joinTo writes the prefix, the separated elements, an
 * optional truncation marker and the postfix, with appendElement rendering each element.
 * filterNotNull separately copies the non-null elements into a new list. Checked exceptions raised
 * by the target Appendable are rethrown through sneakyThrow, so none of these methods declares
 * them.
 */
package app.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class ListJoiner {

    /* =========================================================
       CORE helper: appends one element, transformed or as-is
       ========================================================= */

    public static final <T> void appendElement(
            Appendable appendable,
            T element,
            Function1<? super T, ? extends CharSequence> transform
    ) throws IOException {

        // A non-null transform takes over completely: its result is appended as it is, and the
        // type checks below run only when transform is null.
        if (transform != null) {
            appendable.append(transform.invoke(element));
            return;
        }

        // With no transform, null and CharSequence elements go straight to append; under the
        // Appendable contract, a null CharSequence appends the four characters "null".
        if (element == null ||
                element instanceof CharSequence) {

            appendable.append((CharSequence) element);

        } else if (element instanceof Character) {

            // A Character is appended as a single char rather than going through String.valueOf.
            appendable.append(((Character) element).charValue());

        } else {

            appendable.append(String.valueOf(element));
        }
    }

    /* =========================================================
       filterNotNull
       ========================================================= */

    public static final <T> List<T> filterNotNull(List<? extends T> list) {
        // Keeps the input order in a fresh ArrayList sized to the input, so the result never holds
        // null and changing it leaves the input untouched; a null list throws on size().
        ArrayList<T> destination = new ArrayList<>(list.size());

        int size = list.size();
        for (int i = 0; i < size; i++) {
            T element = list.get(i);
            if (element != null) {
                destination.add(element);
            }
        }

        return destination;
    }

    /* =========================================================
       joinTo
       ========================================================= */

    public static final <T, A extends Appendable> A joinTo(
            List<? extends T> list,
            A buffer,
            CharSequence separator,
            CharSequence prefix,
            CharSequence postfix,
            int limit,
            CharSequence truncated,
            Function1<? super T, ? extends CharSequence> transform) {

        try {
            buffer.append(prefix);
            int count = 0;

            int size = list.size();
            for (int i = 0; i < size; i++) {
                T element = list.get(i);
                // count is raised before the separator is written, so every element after the
                // first is preceded by a separator, including the one that triggers the limit. For
                // example, [a, b, c] with separator ", ", limit 2 and truncated "..." gives "a, b,
                // ..." between prefix and postfix.
                ++count;

                if (count > 1) {
                    buffer.append(separator);
                }

                // A negative limit turns truncation off; a limit of 0 with a non-empty list
                // produces only prefix, truncated and postfix.
                if (limit >= 0 && count > limit) {
                    break;   // يوقف التعبئة
                }

                appendElement(buffer, element, transform);
            }

            // count exceeds limit only after the break, so the marker appears only when elements
            // were dropped; a list exactly limit elements long gets no marker.
            if (limit >= 0 && count > limit) {
                buffer.append(truncated);
            }

            buffer.append(postfix);

            return buffer;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /* =========================================================
       joinToString
       ========================================================= */

    public static final <T> String joinToString(
            List<? extends T> list,
            CharSequence separator,
            CharSequence prefix,
            CharSequence postfix,
            int limit,
            CharSequence truncated,
            Function1<? super T, ? extends CharSequence> transform) {

        StringBuilder builder = new StringBuilder();

        joinTo(
                list,
                builder,
                separator,
                prefix,
                postfix,
                limit,
                truncated,
                transform
        );

        return builder.toString();
    }

    /* =========================================================
       DEFAULT WRAPPER — each set bit in the mask selects the
       default value for the matching argument
       ========================================================= */

    public static String joinToStringWithDefaults(
            List<?> list,
            CharSequence separator,
            CharSequence prefix,
            CharSequence postfix,
            int limit,
            CharSequence truncated,
            Function1<Object, ? extends CharSequence> transform,
            int defaultsMask,
            Object unused
    ) {

        // Each bit replaces one argument with its default: 1 gives separator ", ", 2 gives prefix
        // "", 4 gives postfix "", 8 gives limit -1, 0x10 gives truncated "..." and 0x20 gives a
        // null transform. With mask 0x3F every passed argument is ignored, and [1, 2] joins as "1,
        // 2"; the last parameter is never read.
        CharSequence actualSeparator =
                (defaultsMask & 1) != 0 ? ", " : separator;

        CharSequence actualPrefix =
                (defaultsMask & 2) != 0 ? "" : prefix;

        CharSequence actualPostfix =
                (defaultsMask & 4) == 0 ? postfix : "";

        CharSequence actualTruncated =
                (defaultsMask & 0x10) != 0 ? "..." : truncated;

        return joinToString(
                list,
                actualSeparator,
                actualPrefix,
                actualPostfix,
                (defaultsMask & 8) != 0 ? -1 : limit,
                actualTruncated,
                (defaultsMask & 0x20) != 0 ? null : transform
        );
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // At the call site E is inferred as RuntimeException, and the erased cast checks nothing,
        // so the original throwable propagates with its own type. The return type only lets
        // callers write throw sneakyThrow(...); the method never returns normally.
        throw (E) thrown;
    }
}
