// Stand-in for the Zoom meeting SDK (us.zoom.sdk, not served): only the members dynamic.school calls, under the names it uses.
package us.zoom.sdk;

import java.util.List;

/** InMeetingServiceListener: every callback ZoomMeetingHelper overrides (V0 leave complete, e0 users left, n1 users joined). */
public interface x {
    enum a { ON, OFF }

    enum b { ON, OFF }

    void A0(long p0, a p1); void C0(long p0); void D0(long p0); void E1(long p0, b p1); void H0(); void H1(s p0);
    void K0(boolean p0); void M1(int p0, int p1); void O1(p_2 p0); void Q0(long p0); void Q1(long p0, boolean p1);
    void R(int p0); void S0(long p0); void T(); void T0(boolean p0, boolean p1, boolean p2); void U(long p0);
    void V0(long p0); void W0(t p0); void Z(long p0); void Z0(int p0); void d0(byte[] p0);
    void d2(boolean p0, boolean p1, t p2); void e0(List<Long> list); void e2(long p0); void f1(long p0, String p1);
    void f2(); void j0(t p0); void k1(e_2 p0, String p1); void l1(long p0); void m1(); void n1(List<Long> list);
    void o1(long p0); void onUserAudioTypeChanged(long p0); void q0(long p0); void t0(int p0); void u0(boolean p0);
    void w0(long p0);
}
