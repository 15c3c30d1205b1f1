/*
 * Holds the three texts for one pager page, each of which may be null. It implements Serializable,
 * so Java serialization can write it together with its String fields.
 */
package lv.joaquin.lottieviewpagercomponent;

import java.io.Serializable;

public class LottieViewPagerDecorationItem implements Serializable {

    private String actionText;
    private String header;
    private String subheader;

    public LottieViewPagerDecorationItem(String header, String subheader, String actionText) {
        this.header = header;
        this.subheader = subheader;
        this.actionText = actionText;
    }

    public String getHeader() {
        return header;
    }

    public String getSubheader() {
        return subheader;
    }

    public String getActionText() {
        return actionText;
    }
}
