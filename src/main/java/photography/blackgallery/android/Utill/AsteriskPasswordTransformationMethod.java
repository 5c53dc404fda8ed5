/*
 * Masks text for display by wrapping it in a sequence whose length follows the source but whose
 * every character reads as an asterisk; the source itself is left unchanged.
 */
package photography.blackgallery.android.Utill;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Shows each character of a PIN as an asterisk.
 */
public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // The wrapper keeps the source rather than a copy, so the masked length follows the
        // source's current length.
        return new PasswordCharSequence(source);
    }

    private static class PasswordCharSequence implements CharSequence {
        private final CharSequence mSource;

        PasswordCharSequence(CharSequence source) {
            mSource = source;
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public int length() {
            return mSource.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return mSource.subSequence(start, end);
        }
    }
}
