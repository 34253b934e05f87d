/* Stand-in for Google Mobile Ads' native ad loader builder under its shrunk name d.f.b.a.j.a.sl2 (not served): keeps the ad listener that its loader answers with no fill. */
package d.f.b.a.j.a;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;

public class sl2 {
    public AdListener adListener;

    public void a(q5 loadedListener) throws RemoteException {
    }

    public void a(w2 options) throws RemoteException {
    }

    public void a(bk2 listener) throws RemoteException {
        adListener = listener.a;
    }

    public sl2 P0() throws RemoteException {
        return this;
    }
}
