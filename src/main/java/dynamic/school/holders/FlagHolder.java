package dynamic.school.holders;

public class FlagHolder {

    private boolean flag;

    public FlagHolder(boolean isFLag) {
        this.flag = isFLag;
    }

    public boolean getFlag() {
        o.a.a.a("isFLag:  %s", flag);
        return flag;
    }
}
