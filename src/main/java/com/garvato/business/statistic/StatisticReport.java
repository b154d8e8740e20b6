package com.garvato.business.statistic;

import android.app.Activity;
import android.content.Context;

import com.yy.hiidostatis.api.H;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.gamevoice.api.PkChannelInfo;
import com.garvato.common.core.CoreService;

import java.util.List;

import org.json.JSONObject;

/**
 * 流水、统计上报辅助接口。
 */
public interface StatisticReport extends CoreService {

	/**
	 * Callers pick overloads of one name only by parameter count and type. Changing a parameter
	 * type can silently move existing calls to another overload, so keep each signature exactly as
	 * it is.
	 */
	void A(String first, String second);

	void A(boolean isFromPlay);

	void Aa(String value);

	void Aa(String reason, String mode);

	void Ab(String streamName);

	void Ac(String strResult);

	void Af();

	void B(int target);

	void B(String value);

	void B(String what, String what2);

	void B(String first, String second, String third);

	void Ba(long value);

	void Ba(String value);

	void Ba(String first, String second);

	void Bb(String value);

	void Bc(String value);

	void C(int value);

	void C(String string);

	void C(String first, String second);

	void C(String first, String second, String third);

	void C(boolean isFromPlay);

	void Ca();

	void Ca(String value);

	void Ca(String first, String second);

	void Cb(String value);

	void Ce();

	void D(int value);

	void D(String value);

	void D(String first, String second);

	void D(String first, String second, String third);

	void Da(String what);

	void Da(String first, String second);

	void Db(long value);

	void Db(String value);

	void Dg();

	void E(String who);

	void E(String who, String hostId);

	void E(String first, String second, String third);

	void E(boolean ssoSuccess);

	void Ea(String value);

	void Ea(String first, String second);

	void Eb();

	void Eb(String value);

	void Ee();

	void F(int value);

	void F(String feedId);

	void F(String first, String second);

	void F(String first, String second, String third);

	void Fa();

	void Fa(String value);

	void Fa(String first, String second);

	void Fb(String value);

	void Fe();

	void Fg();

	void G(String name);

	void G(String first, String second);

	void G(String first, String second, String third);

	void Ga(String value);

	void Ga(String first, String second);

	void Gb(long value);

	void Gb(String value);

	void Gd();

	void H(int value);

	void H(String what, String value);

	void H(String what, String string2, String string3);

	void Ha();

	void Ha(String what);

	void Ha(String first, String second);

	void Hb(String value);

	void Hc();

	void I(String mobGift);

	void I(String nickname, String headImgUri, String uid);

	void Ia(String area);

	void Ia(String first, String second);

	void Ib(String value);

	void Ic();

	/**
	 * One of the few members that returns a value. Callers read its String result rather than only
	 * firing a report.
	 */
	public String Ie();

	void J(String what);

	void J(String first, String second);

	void J(String first, String second, String third);

	void Ja(String hostUids);

	void Ja(String first, String second);

	void Jb(String value);

	void K(int value);

	void K(String value);

	void K(String first, String second);

	void K(String first, String second, String third);

	void Ka(String value);

	void Ka(String first, String second);

	void Kb(String value);

	void L(String value);

	void L(String first, String second);

	void L(String first, String second, String third);

	void La(String result);

	void La(String what, String data);

	void Ld();

	void Lf();

	void M(int value);

	void M(String gameType);

	void M(String first, String second);

	void M(String first, String second, String third);

	/**
	 * A bare null argument to M does not compile, because both M(String) and M(List) accept it.
	 * Callers must cast null to the intended type.
	 */
	void M(List<PkChannelInfo> channels);

	void Ma(String value);

	void Ma(String first, String second);

	void Mb(String value);

	void Mc();

	void Me();

	void Mf();

	void N(int value);

	void N(long first, long second);

	void N(String what, String where);

	void N(String first, String second, String third);

	void Na();

	void Nb(String value);

	void Ne();

	void Nf();

	void O(int value);

	void O(String subHeadline);

	void O(String first, String second);

	void Oa(String value);

	void Ob(String value);

	void Oe();

	void P(String value);

	void P(String what, String string);

	void P(String first, String second, String third);

	void Pa(String value);

	void Pb(String value);

	void Pe();

	void Q(int value);

	void Q(String value);

	void Q(String first, String second);

	void Q(String first, String second, String third);

	void Qa(String value);

	void Qb(String value);

	void R(int value);

	void R(String presenceType);

	void R(String first, String second);

	void R(String first, String second, String third);

	void Ra(String value);

	void S(int value);

	void S(String first, String second, String third);

	void Sa(String value);

	void Sb(String value);

	void T(int value);

	void T(String npcUid);

	void T(String what, String data);

	void T(String first, String second, String third);

	void Tb(String string);

	void Td();

	void Te();

	void U(long value);

	void U(String value);

	public void U(String what, String int7);

	void U(String what, String data, String where);

	void Ua(String value);

	void Ub(String value);

	void Uf();

	void V(int value);

	void V(String gameType);

	void V(String string, String opensdkUri);

	void V(String first, String second, String third);

	void Va(String value);

	void Vb(String value);

	void Vc();

	void W(int value);

	void W(String requestResult, String error);

	void W(String what, String data, String where);

	void Wa(String value);

	void Wb(String value);

	void X(int value);

	void X(String feedId);

	void X(String first, String second);

	void X(String first, String second, String third);

	void Xa(String value);

	void Xb();

	void Xb(String value);

	void Y(int value);

	void Y(String name);

	void Y(String tag, String result);

	void Y(String first, String second, String third);

	void Yb(String value);

	void Z(String value);

	void Z(String first, String second);

	void Z(String first, String second, String third);

	void Za();

	void Za(String what);

	void Zb(String what);

	void Zc();

	void Ze();

	void _a(String what);

	void _b(String gameType);

	void _g();

	/**
	 * Returns a String derived from the given Context. b(Context) has the same shape, so swapping
	 * the two names at a call site still compiles.
	 */
	public String a(Context con);

	/**
	 * The char overloads stay separate from the int ones. A char argument binds here rather than
	 * being widened to int, and that only holds while this signature exists.
	 */
	void a(char value);

	void a(char first, char second);

	void a(int first, int second, long third, long fourth);

	void a(int first, long second, long third);

	void a(int first, long second, long third, int fourth);

	void a(int first, String second);

	void a(int first, boolean second);

	void a(long first, int second, long third, int fourth);

	/**
	 * Takes an Activity, which is a Context. A null here would compete with a(Activity) and a(H),
	 * so null callers must cast.
	 */
	void a(long value, Activity activity);

	void a(long first, String second, String third, long fourth, String fifth);

	/**
	 * Carries a ready-made Property from the statistics library instead of loose strings.
	 */
	void a(long first, String second, String third, Property property);

	void a(long first, String second, String third, String fourth, String fifth, String sixth);

	void a(long value, JSONObject json);

	void a(Activity activity);

	/**
	 * Receives the statistics API instance itself, not a value to report.
	 */
	void a(H hiidoApi);

	void a(HiidoStaticEnum.JoinChannelFromType fromType, long value);

	void a(HiidoStaticEnum.JoinChannelFromType fromType, long first, long second);

	void a(String first, long second);

	void a(String first, String second, long third, long fourth);

	void a(String first, String second, String third, String fourth, String fifth);

	void a(String first, String second, String third, String fourth, String fifth, String sixth);

	/**
	 * Items arrive already in the room-play protobuf form. An empty list is a valid argument as
	 * far as the signature goes.
	 */
	void a(String first, String second, List<YypSyRoomplay.PbReportHiidoItem> items);

	void a(boolean first, int second, long third, int fourth);

	void a(boolean first, boolean second, String third, String fourth);

	void aa(int value);

	void aa(String gameType);

	void aa(String first, String second);

	void aa(String first, String second, String third);

	void ab();

	void ab(String value);

	void ac();

	void ac(String value);

	void ah();

	public String b(Context con);

	void b(char first, char second);

	void b(int first, long second, long third);

	void b(int first, String second, String third, String fourth, String fifth);

	void b(long first, String second, String third);

	void b(String first, int second);

	void b(String first, String second, String third, String fourth);

	void b(String first, String second, String third, String fourth, String fifth);

	void b(String first, String second, String third, String fourth, String fifth, String sixth);

	void b(String first, String second, String third, String fourth, String fifth, String sixth, String seventh);

	/**
	 * Ten positional Strings: the order of arguments is the only thing that tells them apart.
	 */
	void b(String first, String second, String third, String fourth, String fifth, String sixth, String seventh,
			String eighth, String ninth, String tenth);

	void b(boolean flag);

	void ba(int value);

	void ba(String what, String int3);

	void ba(String what, String string, String string1);

	void bb(String value);

	void bc(String value);

	void bd();

	void be();

	void c(int first, int second, long third, long fourth);

	void c(int first, long second);

	void c(int first, long second, long third);

	void c(int first, String second);

	void c(long first, long second, long third);

	void c(String first, String second, String third);

	void c(String first, String second, String third, String fourth);

	void c(String first, String second, String third, String fourth, String fifth);

	void c(String first, String second, String third, String fourth, String fifth, String sixth);

	void c(String first, String second, String third, String fourth, String fifth, String sixth, String seventh);

	void ca(String value);

	void ca(String first, String second);

	void ca(String first, String second, String third);

	void cb();

	void cd();

	void ch();

	void d(int first, long second);

	void d(int first, long second, long third);

	void d(String first, int second);

	void d(String first, String second);

	void d(String first, String second, String third);

	void d(String first, String second, String third, String fourth);

	void d(String first, String second, String third, String fourth, String fifth);

	void d(String first, String second, String third, String fourth, String fifth, String sixth);

	void d(boolean flag);

	void da(String area);

	void da(String first, String second);

	void da(String first, String second, String third);

	void dc();

	public void dc(String string);

	void e(int first, long second);

	void e(int first, long second, long third);

	void e(long first, int second);

	void e(String first, long second);

	void e(String first, String second);

	void e(String first, String second, String third);

	void e(String first, String second, String third, String fourth);

	void e(String first, String second, String third, String fourth, String fifth);

	void ea();

	void ea(int value);

	void ea(String first, String second);

	void ea(String first, String second, String third);

	void ec(String value);

	void eh();

	void f(int first, long second);

	void f(int first, long second, long third);

	void f(long first, int second);

	void f(long first, long second, long third);

	void f(long first, long second, String third);

	void f(String first, String second);

	void f(String first, String second, String third);

	void f(String first, String second, String third, String fourth);

	void f(String first, String second, String third, String fourth, String fifth);

	void fa(String first, String second);

	void fa(String first, String second, String third);

	void fb(String value);

	void fc(String value);

	void fe();

	void g(String realMemory, String virtualMemory);

	void g(String first, String second, String third);

	void g(String first, String second, String third, String fourth);

	void g(String first, String second, String third, String fourth, String fifth);

	void ga(String value);

	void ga(String first, String second);

	void ga(String first, String second, String third);

	void gb(String value);

	void gc(String value);

	void h(String roomId, String result);

	void h(String first, String second, String third);

	void h(String first, String second, String third, String fourth);

	void h(boolean moduleId);

	void ha();

	void ha(int value);

	void ha(String first, String second);

	void ha(String first, String second, String third);

	void hb();

	void hb(String what);

	void hc();

	void hd();

	void hh();

	void i(String first, String second);

	void i(String first, String second, String third);

	void i(String first, String second, String third, String fourth);

	void i(boolean flag);

	void ia(String first, String second);

	void ia(String first, String second, String third);

	void ib(String value);

	void ic(String value);

	/**
	 * 初始化statis服务.
	 */
	void init(Context context);

	void j(long first, int second);

	void j(String first, String second);

	void j(String first, String second, String third);

	void j(String first, String second, String third, String fourth);

	void ja(String value);

	void ja(String first, String second);

	void ja(String first, String second, String third);

	void jb(String value);

	void jf();

	void jg();

	void k(String first, String second);

	void k(String first, String second, String third);

	void k(String first, String second, String third, String fourth);

	void k(boolean flag);

	void ka();

	void ka(int value);

	void ka(String value);

	void ka(String first, String second);

	void ke();

	void l(String first, String second);

	void l(String what, String data, String where);

	void l(String first, String second, String third, String fourth);

	void l(boolean flag);

	void la(int value);

	void la(String first, String second);

	void lb(String what);

	void lc(String what);

	void lg();

	void m(String uid, String openId);

	void m(String first, String second, String third);

	void m(String first, String second, String third, String fourth);

	void m(boolean moduleId);

	void ma(String value);

	void ma(String first, String second);

	void mb(String value);

	void mc();

	void mc(String what);

	void mg();

	void n(String isStart);

	void n(String first, String second, String third);

	void n(String first, String second, String third, String fourth);

	void na();

	void na(int value);

	void na(String value);

	void na(String first, String second);

	void nb(String value);

	void nc(String value);

	void o(String picDecodeTime);

	void o(String first, String second);

	void o(String first, String second, String third);

	void o(String first, String second, String third, String fourth);

	void oa(int value);

	void oa(String value);

	void oa(String first, String second);

	void ob();

	void ob(String value);

	void oc(String value);

	void of();

	void p(String what);

	void p(String first, String second, String third);

	void p(String first, String second, String third, String fourth);

	void pa();

	void pa(String value);

	void pa(String first, String second);

	public void pe();

	void ph();

	void q(String value);

	void q(String first, String open);

	public void q(String what, String where, String int8);

	void q(String first, String second, String third, String fourth);

	void qa(String uid);

	void qa(String first, String second);

	void qb(String value);

	void qc(String state);

	void qe();

	void r(String buttonname);

	void r(String first, String open);

	void r(String what, String hostUid, String picUrl, String result);

	public void ra(String string);

	void ra(String first, String second);

	void rb(String value);

	void rc(String value);

	void rh();

	void s(String label);

	void s(String what, String is_video);

	void s(String what, String data, String where);

	void s(String first, String second, String third, String fourth);

	public void sa(String s1, String s2);

	void sb(String value);

	void sc(String what);

	void se();

	void sh();

	void t(int value);

	void t(String strJson);

	void t(String first, String second);

	public void t(String target, String what, String where);

	void t(String first, String second, String third, String fourth);

	void t(boolean flag);

	void ta();

	void ta(String value);

	void tb(String value);

	void tc(String value);

	void u(int value);

	void u(String first, String second);

	void u(String first, String second, String third);

	void u(String first, String second, String third, String fourth);

	public void ua(String s1, String s2);

	void ub(String value);

	void uc();

	void uc(String value);

	void uf();

	void v(String first, String second);

	void v(String first, String index, String headImgUrl);

	void v(String first, String second, String third, String fourth);

	void v(boolean moduleId);

	void va(String flag);

	void va(String first, String second);

	void vc(String value);

	void w(String result);

	void w(String first, String second);

	void w(String first, String second, String third);

	void w(String first, String second, String third, String fourth);

	void wa(String what);

	void wa(String first, String second);

	void wc(String value);

	void wf();

	void wh();

	void x(int num);

	void x(String first, String second);

	void x(String first, String second, String third);

	void x(String first, String second, String third, String fourth);

	void xa(String string);

	void xa(String first, String second);

	void xb(String value);

	void xc();

	void xc(String value);

	void xe();

	void y(int value);

	void y(String value);

	void y(String first, String second);

	void y(String first, String second, String third);

	void y(String first, String second, String third, String fourth);

	void ya(String value);

	void ya(String first, String second);

	void yb(String value);

	void yc(String value);

	void z(int value);

	void z(String first, String second);

	void z(String first, String second, String third);

	public void za(String what);

	void za(String first, String second);

	void zb(String value);

	void zc(String value);

	void ze();
}
