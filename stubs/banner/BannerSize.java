// Stand-in for the ad service's banner sizes.
package banner;

public final class BannerSize {

    public static final BannerSize BANNER = new BannerSize();
}
