// Stand-in for the maker's utility library (not served): one icon of a paged grid.
package mylibsutil.model;

public class FrameInfo {
    private final String thumbPath;
    private final int imageIndex;

    public FrameInfo(String thumbPath) {
        this(thumbPath, -1);
    }

    public FrameInfo(String thumbPath, int imageIndex) {
        this.thumbPath = thumbPath;
        this.imageIndex = imageIndex;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public int getImageIndex() {
        return imageIndex;
    }
}
