// Stand-in for the platform's i18n service, which is not to be had here.
package com.valtarex.mtp.core.i18n;

import java.util.ResourceBundle;

/**
 * I18n service; looks its strings up in a resource bundle.
 */
public class TafI18n {

    private final ResourceBundle bundle;

    public TafI18n(final ResourceBundle bundle) {
        this.bundle = bundle;
    }

    public String getString(final String key) {
        return bundle.getString(key);
    }
}
