package reactive;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

/** Makes an observable of a source, such as an mtop request. */
public class ObservableFactory {
    public static <T> Observable<T> create(ObservableOnSubscribe<T> source) {
        return Observable.create(source);
    }
}
