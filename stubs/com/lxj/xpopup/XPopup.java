/*
 * Stand-in for XPopup (com.lxj.xpopup; not the library, which the registry does not serve): the
 * builder that shows a custom popup view with its options.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private boolean destroyOnDismiss = false;

        public Builder(Context context) {
        }

        /** Whether the popup moves above a shown soft keyboard: the stand-in's popups never move. */
        public Builder moveUpToKeyboard(Boolean moveUp) {
            return this;
        }

        /** Whether a bottom popup may be dragged: the stand-in's popups are not dragged. */
        public Builder enableDrag(boolean enable) {
            return this;
        }

        /** Whether the popup drops its content when dismissed, so a later show builds it anew. */
        public Builder isDestroyOnDismiss(boolean destroy) {
            this.destroyOnDismiss = destroy;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setDestroyOnDismiss(destroyOnDismiss);
            return popupView;
        }
    }
}
