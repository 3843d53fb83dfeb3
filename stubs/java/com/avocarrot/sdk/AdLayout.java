// Stands in for the Avocarrot ad SDK.
package com.avocarrot.sdk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's views a native ad is bound to; any of them may be null.
 */
public class AdLayout {
    final View view;
    final TextView title;
    final TextView text;
    final TextView callToAction;
    final ImageView icon;
    final ImageView adChoices;
    final List<View> clickableViews;

    private AdLayout(BuilderWithView builder) {
        view = builder.view;
        title = builder.title;
        text = builder.text;
        callToAction = builder.callToAction;
        icon = builder.icon;
        adChoices = builder.adChoices;
        clickableViews = builder.clickableViews;
    }

    public static class BuilderWithView {
        private final View view;
        private TextView title;
        private TextView text;
        private TextView callToAction;
        private ImageView icon;
        private ImageView adChoices;
        private final List<View> clickableViews = new ArrayList<>();

        public BuilderWithView(View view) {
            this.view = view;
        }

        public BuilderWithView setTitle(TextView title) {
            this.title = title;
            return this;
        }

        public BuilderWithView setText(TextView text) {
            this.text = text;
            return this;
        }

        public BuilderWithView setCallToAction(TextView callToAction) {
            this.callToAction = callToAction;
            return this;
        }

        public BuilderWithView setIcon(ImageView icon) {
            this.icon = icon;
            return this;
        }

        public BuilderWithView setAdChoices(ImageView adChoices) {
            this.adChoices = adChoices;
            return this;
        }

        public BuilderWithView addClickableView(View view) {
            clickableViews.add(view);
            return this;
        }

        public AdLayout build() {
            return new AdLayout(this);
        }
    }
}
