/*
 * Empty marker type implemented by LoginModel and StudentLogin, letting either stand as one login
 * result type.
 */
package dynamic.school.informatics.mvvm.model;

public interface ILoginResponse {

}
