package au.em.mygarage;

import android.app.Application;

import dagger.ObjectGraph;

/**
 * Builds the dependency graph once; the base screens inject themselves from it.
 */
public class MyGarageApplication extends Application {
    private ObjectGraph mObjectGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        mObjectGraph = ObjectGraph.create(new MyGarageModule());
    }

    public void inject(Object object) {
        mObjectGraph.inject(object);
    }
}
