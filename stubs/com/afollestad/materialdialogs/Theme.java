// Stand-in for material-dialogs (com.afollestad.materialdialogs, served only as a pre-androidx AAR): dialogs built over AlertDialog.
package com.afollestad.materialdialogs;

public enum Theme {
    LIGHT, DARK
}
