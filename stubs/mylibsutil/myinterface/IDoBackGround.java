// Stand-in for the maker's utility library (not served): background work, then completion on the main thread.
package mylibsutil.myinterface;

public interface IDoBackGround {
    void onDoBackGround(boolean isCancelled);

    void onCompleted();
}
