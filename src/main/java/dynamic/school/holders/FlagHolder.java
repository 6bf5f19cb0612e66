/*
 * Wraps a boolean fixed at construction; getFlag logs the value through Timber before returning
 * it.
 */
package dynamic.school.holders;

public class FlagHolder {

    private boolean flag;

    public FlagHolder(boolean isFLag) {
        this.flag = isFLag;
    }

    public boolean getFlag() {
        timber.log.Timber.d("isFLag:  %s", flag);
        return flag;
    }
}
