/*
 * Wraps a string fixed at construction and returns it through getValue.
 */
package dynamic.school.holders;

public class StringHolder {

    private String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
