// Stand-in for the ad service's banner sizes.
package banner;

public final class BannerSize {

    public static final BannerSize BANNER = new BannerSize(320, 50);

    public final int width;
    public final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
