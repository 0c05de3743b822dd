package calrarel;

import main.GameMidlet;
import main.f;
import main.k;
import main.m;

import unnamed.aa;
import unnamed.ac;
import unnamed.ak;
import unnamed.an;
import unnamed.aq;
import unnamed.as;
import unnamed.at;
import unnamed.az;
import unnamed.baa;
import unnamed.bac;
import unnamed.bas;
import unnamed.bat;
import unnamed.bau;
import unnamed.bav;
import unnamed.baw;
import unnamed.bax;
import unnamed.bbd;
import unnamed.bbf;
import unnamed.bbi;
import unnamed.bbo;
import unnamed.bbu;
import unnamed.bbw;
import unnamed.bbx;
import unnamed.bcd;
import unnamed.bcg;
import unnamed.bcu;
import unnamed.bcx;
import unnamed.bcy;
import unnamed.bcz;
import unnamed.bd;
import unnamed.bda;
import unnamed.bde;
import unnamed.bdf;
import unnamed.bdh;
import unnamed.bdi;
import unnamed.be;
import unnamed.beg;
import unnamed.beh;
import unnamed.bek;
import unnamed.bep;
import unnamed.bet;
import unnamed.bex;
import unnamed.bey;
import unnamed.bfg;
import unnamed.bfj;
import unnamed.bfm;
import unnamed.bfo;
import unnamed.bfp;
import unnamed.bfq;
import unnamed.bfs;
import unnamed.bft;
import unnamed.bfu;
import unnamed.bfy;
import unnamed.bgc;
import unnamed.bgl;
import unnamed.bgn;
import unnamed.bgq;
import unnamed.bgs;
import unnamed.bgu;
import unnamed.bgv;
import unnamed.bgw;
import unnamed.bgx;
import unnamed.bgy;
import unnamed.bgz;
import unnamed.bhb;
import unnamed.bm;
import unnamed.bn;
import unnamed.bq;
import unnamed.bs;
import unnamed.c;
import unnamed.cg;
import unnamed.ch;
import unnamed.ci;
import unnamed.cj;
import unnamed.ck;
import unnamed.cl;
import unnamed.d;
import unnamed.db;
import unnamed.de;
import unnamed.dh;
import unnamed.dj;
import unnamed.dl;
import unnamed.dr;
import unnamed.dv;
import unnamed.dw;
import unnamed.dx;
import unnamed.e;
import unnamed.ed;
import unnamed.el;
import unnamed.em;
import unnamed.en;
import unnamed.er;
import unnamed.es;
import unnamed.fd;
import unnamed.ff;
import unnamed.fp;
import unnamed.fq;
import unnamed.fr;
import unnamed.fs;
import unnamed.fv;
import unnamed.fw;
import unnamed.fz;
import unnamed.ge;
import unnamed.gj;
import unnamed.gk;
import unnamed.gl;
import unnamed.gm;
import unnamed.go;
import unnamed.gs;
import unnamed.h;
import unnamed.ha;
import unnamed.hm;
import unnamed.hr;
import unnamed.ia;
import unnamed.ib;
import unnamed.ie;
import unnamed.il;
import unnamed.in;
import unnamed.jc;
import unnamed.jd;
import unnamed.je;
import unnamed.jf;
import unnamed.jg;
import unnamed.jh;
import unnamed.jn;
import unnamed.jp;
import unnamed.js;
import unnamed.jy;
import unnamed.kd;
import unnamed.kf;
import unnamed.kg;
import unnamed.km;
import unnamed.kp;
import unnamed.lc;
import unnamed.lf;
import unnamed.lg;
import unnamed.lh;
import unnamed.li;
import unnamed.lm;
import unnamed.ln;
import unnamed.lp;
import unnamed.lq;
import unnamed.mn;
import unnamed.mo;
import unnamed.mr;
import unnamed.mw;
import unnamed.n;
import unnamed.nd;
import unnamed.ne;
import unnamed.nm;
import unnamed.np;
import unnamed.ns;
import unnamed.nu;
import unnamed.nv;
import unnamed.nw;
import unnamed.ny;
import unnamed.nz;
import unnamed.o;
import unnamed.od;
import unnamed.oh;
import unnamed.oq;
import unnamed.os;
import unnamed.ov;
import unnamed.ox;
import unnamed.oz;
import unnamed.p;
import unnamed.pa;
import unnamed.pb;
import unnamed.pc;
import unnamed.pd;
import unnamed.pf;
import unnamed.po;
import unnamed.pq;
import unnamed.pr;
import unnamed.ps;
import unnamed.px;
import unnamed.q;
import unnamed.qa;
import unnamed.qb;
import unnamed.qh;
import unnamed.qj;
import unnamed.qk;
import unnamed.ql;
import unnamed.qq;
import unnamed.qt;
import unnamed.qu;
import unnamed.qv;
import unnamed.qx;
import unnamed.r;
import unnamed.rd;
import unnamed.rf;
import unnamed.rh;
import unnamed.rj;
import unnamed.rr;
import unnamed.ru;
import unnamed.rx;
import unnamed.rz;
import unnamed.sa;
import unnamed.sg;
import unnamed.sl;
import unnamed.sm;
import unnamed.su;
import unnamed.sv;
import unnamed.sy;
import unnamed.ta;
import unnamed.ti;
import unnamed.tp;
import unnamed.tq;
import unnamed.tr;
import unnamed.ts;
import unnamed.tt;
import unnamed.tu;
import unnamed.uj;
import unnamed.ul;
import unnamed.uo;
import unnamed.ur;
import unnamed.ut;
import unnamed.uv;
import unnamed.vb;
import unnamed.vf;
import unnamed.vg;
import unnamed.vh;
import unnamed.vk;
import unnamed.vo;
import unnamed.vw;
import unnamed.vx;
import unnamed.vy;
import unnamed.wc;
import unnamed.wd;
import unnamed.wl;
import unnamed.wp;
import unnamed.wr;
import unnamed.x;
import unnamed.xb;
import unnamed.xc;
import unnamed.xd;
import unnamed.xe;
import unnamed.xh;
import unnamed.xi;
import unnamed.xl;
import unnamed.xr;
import unnamed.xw;
import unnamed.xx;
import unnamed.xy;
import unnamed.xz;
import unnamed.yb;
import unnamed.yf;
import unnamed.yn;
import unnamed.yo;
import unnamed.z;
import unnamed.za;
import unnamed.zf;
import unnamed.zp;
import unnamed.zq;
import unnamed.zt;

public abstract class ClassManager {

	/**
	 * Re-runs the static initialization of the class whose name is given.
	 */
	public static void reinitClass(String varName) {
		if (varName.equals("po")) {
			po.staticClinitSuperClone();
		} else if (varName.equals("pq")) {
			pq.staticClinitSuperClone();
		} else if (varName.equals("pr")) {
			pr.staticClinitSuperClone();
		} else if (varName.equals("ps")) {
			ps.staticClinitSuperClone();
		} else if (varName.equals("px")) {
			px.staticClinitSuperClone();
		} else if (varName.equals("q")) {
			q.staticClinitSuperClone();
		} else if (varName.equals("qa")) {
			qa.staticClinitSuperClone();
		} else if (varName.equals("qb")) {
			qb.staticClinitSuperClone();
		} else if (varName.equals("r")) {
			r.staticClinitSuperClone();
		} else if (varName.equals("x")) {
			x.staticClinitSuperClone();
		} else if (varName.equals("z")) {
			z.staticClinitSuperClone();
		} else if (varName.equals("main.GameMidlet")) {
			GameMidlet.staticClinitSuperClone();
		} else if (varName.equals("main.f")) {
			f.staticClinitSuperClone();
		} else if (varName.equals("aa")) {
			aa.staticClinitSuperClone();
		} else if (varName.equals("ac")) {
			ac.staticClinitSuperClone();
		} else if (varName.equals("ak")) {
			ak.staticClinitSuperClone();
		} else if (varName.equals("an")) {
			an.staticClinitSuperClone();
		} else if (varName.equals("aq")) {
			aq.staticClinitSuperClone();
		} else if (varName.equals("as")) {
			as.staticClinitSuperClone();
		} else if (varName.equals("at")) {
			at.staticClinitSuperClone();
		} else if (varName.equals("az")) {
			az.staticClinitSuperClone();
		} else if (varName.equals("bd")) {
			bd.staticClinitSuperClone();
		} else if (varName.equals("be")) {
			be.staticClinitSuperClone();
		} else if (varName.equals("bm")) {
			bm.staticClinitSuperClone();
		} else if (varName.equals("bn")) {
			bn.staticClinitSuperClone();
		} else if (varName.equals("bq")) {
			bq.staticClinitSuperClone();
		} else if (varName.equals("bs")) {
			bs.staticClinitSuperClone();
		} else if (varName.equals("c")) {
			c.staticClinitSuperClone();
		} else if (varName.equals("cg")) {
			cg.staticClinitSuperClone();
		} else if (varName.equals("ch")) {
			ch.staticClinitSuperClone();
		} else if (varName.equals("ci")) {
			ci.staticClinitSuperClone();
		} else if (varName.equals("cj")) {
			cj.staticClinitSuperClone();
		} else if (varName.equals("ck")) {
			ck.staticClinitSuperClone();
		} else if (varName.equals("cl")) {
			cl.staticClinitSuperClone();
		} else if (varName.equals("d")) {
			d.staticClinitSuperClone();
		} else if (varName.equals("db")) {
			db.staticClinitSuperClone();
		} else if (varName.equals("de")) {
			de.staticClinitSuperClone();
		} else if (varName.equals("dh")) {
			dh.staticClinitSuperClone();
		} else if (varName.equals("dj")) {
			dj.staticClinitSuperClone();
		} else if (varName.equals("dl")) {
			dl.staticClinitSuperClone();
		} else if (varName.equals("dr")) {
			dr.staticClinitSuperClone();
		} else if (varName.equals("dv")) {
			dv.staticClinitSuperClone();
		} else if (varName.equals("dw")) {
			dw.staticClinitSuperClone();
		} else if (varName.equals("dx")) {
			dx.staticClinitSuperClone();
		} else if (varName.equals("e")) {
			e.staticClinitSuperClone();
		} else if (varName.equals("ed")) {
			ed.staticClinitSuperClone();
		} else if (varName.equals("el")) {
			el.staticClinitSuperClone();
		} else if (varName.equals("em")) {
			em.staticClinitSuperClone();
		} else if (varName.equals("en")) {
			en.staticClinitSuperClone();
		} else if (varName.equals("er")) {
			er.staticClinitSuperClone();
		} else if (varName.equals("es")) {
			es.staticClinitSuperClone();
		} else if (varName.equals("f")) {
			unnamed.f.staticClinitSuperClone();
		} else if (varName.equals("fd")) {
			fd.staticClinitSuperClone();
		} else if (varName.equals("ff")) {
			ff.staticClinitSuperClone();
		} else if (varName.equals("fp")) {
			fp.staticClinitSuperClone();
		} else if (varName.equals("fq")) {
			fq.staticClinitSuperClone();
		} else if (varName.equals("fr")) {
			fr.staticClinitSuperClone();
		} else if (varName.equals("fs")) {
			fs.staticClinitSuperClone();
		} else if (varName.equals("fv")) {
			fv.staticClinitSuperClone();
		} else if (varName.equals("fw")) {
			fw.staticClinitSuperClone();
		} else if (varName.equals("fz")) {
			fz.staticClinitSuperClone();
		} else if (varName.equals("ge")) {
			ge.staticClinitSuperClone();
		} else if (varName.equals("gj")) {
			gj.staticClinitSuperClone();
		} else if (varName.equals("gk")) {
			gk.staticClinitSuperClone();
		} else if (varName.equals("gl")) {
			gl.staticClinitSuperClone();
		} else if (varName.equals("gm")) {
			gm.staticClinitSuperClone();
		} else if (varName.equals("go")) {
			go.staticClinitSuperClone();
		} else if (varName.equals("gs")) {
			gs.staticClinitSuperClone();
		} else if (varName.equals("h")) {
			h.staticClinitSuperClone();
		} else if (varName.equals("ha")) {
			ha.staticClinitSuperClone();
		} else if (varName.equals("hm")) {
			hm.staticClinitSuperClone();
		} else if (varName.equals("hr")) {
			hr.staticClinitSuperClone();
		} else if (varName.equals("ia")) {
			ia.staticClinitSuperClone();
		} else if (varName.equals("ib")) {
			ib.staticClinitSuperClone();
		} else if (varName.equals("ie")) {
			ie.staticClinitSuperClone();
		} else if (varName.equals("il")) {
			il.staticClinitSuperClone();
		} else if (varName.equals("in")) {
			in.staticClinitSuperClone();
		} else if (varName.equals("jc")) {
			jc.staticClinitSuperClone();
		} else if (varName.equals("jd")) {
			jd.staticClinitSuperClone();
		} else if (varName.equals("je")) {
			je.staticClinitSuperClone();
		} else if (varName.equals("jf")) {
			jf.staticClinitSuperClone();
		} else if (varName.equals("jg")) {
			jg.staticClinitSuperClone();
		} else if (varName.equals("jh")) {
			jh.staticClinitSuperClone();
		} else if (varName.equals("jn")) {
			jn.staticClinitSuperClone();
		} else if (varName.equals("jp")) {
			jp.staticClinitSuperClone();
		} else if (varName.equals("js")) {
			js.staticClinitSuperClone();
		} else if (varName.equals("jy")) {
			jy.staticClinitSuperClone();
		} else if (varName.equals("kd")) {
			kd.staticClinitSuperClone();
		} else if (varName.equals("kf")) {
			kf.staticClinitSuperClone();
		} else if (varName.equals("kg")) {
			kg.staticClinitSuperClone();
		} else if (varName.equals("km")) {
			km.staticClinitSuperClone();
		} else if (varName.equals("kp")) {
			kp.staticClinitSuperClone();
		} else if (varName.equals("lc")) {
			lc.staticClinitSuperClone();
		} else if (varName.equals("lf")) {
			lf.staticClinitSuperClone();
		} else if (varName.equals("lg")) {
			lg.staticClinitSuperClone();
		} else if (varName.equals("lh")) {
			lh.staticClinitSuperClone();
		} else if (varName.equals("li")) {
			li.staticClinitSuperClone();
		} else if (varName.equals("lm")) {
			lm.staticClinitSuperClone();
		} else if (varName.equals("ln")) {
			ln.staticClinitSuperClone();
		} else if (varName.equals("lp")) {
			lp.staticClinitSuperClone();
		} else if (varName.equals("lq")) {
			lq.staticClinitSuperClone();
		} else if (varName.equals("mn")) {
			mn.staticClinitSuperClone();
		} else if (varName.equals("mo")) {
			mo.staticClinitSuperClone();
		} else if (varName.equals("mr")) {
			mr.staticClinitSuperClone();
		} else if (varName.equals("mw")) {
			mw.staticClinitSuperClone();
		} else if (varName.equals("n")) {
			n.staticClinitSuperClone();
		} else if (varName.equals("nd")) {
			nd.staticClinitSuperClone();
		} else if (varName.equals("ne")) {
			ne.staticClinitSuperClone();
		} else if (varName.equals("nm")) {
			nm.staticClinitSuperClone();
		} else if (varName.equals("np")) {
			np.staticClinitSuperClone();
		} else if (varName.equals("ns")) {
			ns.staticClinitSuperClone();
		} else if (varName.equals("nu")) {
			nu.staticClinitSuperClone();
		} else if (varName.equals("nv")) {
			nv.staticClinitSuperClone();
		} else if (varName.equals("nw")) {
			nw.staticClinitSuperClone();
		} else if (varName.equals("ny")) {
			ny.staticClinitSuperClone();
		} else if (varName.equals("nz")) {
			nz.staticClinitSuperClone();
		} else if (varName.equals("o")) {
			o.staticClinitSuperClone();
		} else if (varName.equals("od")) {
			od.staticClinitSuperClone();
		} else if (varName.equals("oh")) {
			oh.staticClinitSuperClone();
		} else if (varName.equals("oq")) {
			oq.staticClinitSuperClone();
		} else if (varName.equals("os")) {
			os.staticClinitSuperClone();
		} else if (varName.equals("ov")) {
			ov.staticClinitSuperClone();
		} else if (varName.equals("ox")) {
			ox.staticClinitSuperClone();
		} else if (varName.equals("oz")) {
			oz.staticClinitSuperClone();
		} else if (varName.equals("p")) {
			p.staticClinitSuperClone();
		} else if (varName.equals("pa")) {
			pa.staticClinitSuperClone();
		} else if (varName.equals("pb")) {
			pb.staticClinitSuperClone();
		} else if (varName.equals("pc")) {
			pc.staticClinitSuperClone();
		} else if (varName.equals("pd")) {
			pd.staticClinitSuperClone();
		} else if (varName.equals("pf")) {
			pf.staticClinitSuperClone();
		} else if (varName.equals("qh")) {
			qh.staticClinitSuperClone();
		} else if (varName.equals("qj")) {
			qj.staticClinitSuperClone();
		} else if (varName.equals("qk")) {
			qk.staticClinitSuperClone();
		} else if (varName.equals("ql")) {
			ql.staticClinitSuperClone();
		} else if (varName.equals("qq")) {
			qq.staticClinitSuperClone();
		} else if (varName.equals("qt")) {
			qt.staticClinitSuperClone();
		} else if (varName.equals("qu")) {
			qu.staticClinitSuperClone();
		} else if (varName.equals("qv")) {
			qv.staticClinitSuperClone();
		} else if (varName.equals("qx")) {
			qx.staticClinitSuperClone();
		} else if (varName.equals("rd")) {
			rd.staticClinitSuperClone();
		} else if (varName.equals("rf")) {
			rf.staticClinitSuperClone();
		} else if (varName.equals("main.k")) {
			k.staticClinitSuperClone();
		} else if (varName.equals("main.m")) {
			m.staticClinitSuperClone();
		} else if (varName.equals("rh")) {
			rh.staticClinitSuperClone();
		} else if (varName.equals("rj")) {
			rj.staticClinitSuperClone();
		} else if (varName.equals("rr")) {
			rr.staticClinitSuperClone();
		} else if (varName.equals("ru")) {
			ru.staticClinitSuperClone();
		} else if (varName.equals("rx")) {
			rx.staticClinitSuperClone();
		} else if (varName.equals("rz")) {
			rz.staticClinitSuperClone();
		} else if (varName.equals("sa")) {
			sa.staticClinitSuperClone();
		} else if (varName.equals("sg")) {
			sg.staticClinitSuperClone();
		} else if (varName.equals("sl")) {
			sl.staticClinitSuperClone();
		} else if (varName.equals("sm")) {
			sm.staticClinitSuperClone();
		} else if (varName.equals("su")) {
			su.staticClinitSuperClone();
		} else if (varName.equals("sv")) {
			sv.staticClinitSuperClone();
		} else if (varName.equals("sy")) {
			sy.staticClinitSuperClone();
		} else if (varName.equals("ta")) {
			ta.staticClinitSuperClone();
		} else if (varName.equals("ti")) {
			ti.staticClinitSuperClone();
		} else if (varName.equals("tp")) {
			tp.staticClinitSuperClone();
		} else if (varName.equals("tq")) {
			tq.staticClinitSuperClone();
		} else if (varName.equals("tr")) {
			tr.staticClinitSuperClone();
		} else if (varName.equals("ts")) {
			ts.staticClinitSuperClone();
		} else if (varName.equals("tt")) {
			tt.staticClinitSuperClone();
		} else if (varName.equals("tu")) {
			tu.staticClinitSuperClone();
		} else if (varName.equals("uj")) {
			uj.staticClinitSuperClone();
		} else if (varName.equals("ul")) {
			ul.staticClinitSuperClone();
		} else if (varName.equals("uo")) {
			uo.staticClinitSuperClone();
		} else if (varName.equals("ur")) {
			ur.staticClinitSuperClone();
		} else if (varName.equals("ut")) {
			ut.staticClinitSuperClone();
		} else if (varName.equals("uv")) {
			uv.staticClinitSuperClone();
		} else if (varName.equals("vb")) {
			vb.staticClinitSuperClone();
		} else if (varName.equals("vf")) {
			vf.staticClinitSuperClone();
		} else if (varName.equals("vg")) {
			vg.staticClinitSuperClone();
		} else if (varName.equals("vh")) {
			vh.staticClinitSuperClone();
		} else if (varName.equals("vk")) {
			vk.staticClinitSuperClone();
		} else if (varName.equals("vo")) {
			vo.staticClinitSuperClone();
		} else if (varName.equals("vw")) {
			vw.staticClinitSuperClone();
		} else if (varName.equals("vx")) {
			vx.staticClinitSuperClone();
		} else if (varName.equals("vy")) {
			vy.staticClinitSuperClone();
		} else if (varName.equals("wc")) {
			wc.staticClinitSuperClone();
		} else if (varName.equals("wd")) {
			wd.staticClinitSuperClone();
		} else if (varName.equals("wl")) {
			wl.staticClinitSuperClone();
		} else if (varName.equals("wp")) {
			wp.staticClinitSuperClone();
		} else if (varName.equals("wr")) {
			wr.staticClinitSuperClone();
		} else if (varName.equals("xb")) {
			xb.staticClinitSuperClone();
		} else if (varName.equals("xc")) {
			xc.staticClinitSuperClone();
		} else if (varName.equals("xd")) {
			xd.staticClinitSuperClone();
		} else if (varName.equals("xe")) {
			xe.staticClinitSuperClone();
		} else if (varName.equals("xh")) {
			xh.staticClinitSuperClone();
		} else if (varName.equals("xi")) {
			xi.staticClinitSuperClone();
		} else if (varName.equals("xl")) {
			xl.staticClinitSuperClone();
		} else if (varName.equals("xr")) {
			xr.staticClinitSuperClone();
		} else if (varName.equals("xw")) {
			xw.staticClinitSuperClone();
		} else if (varName.equals("xx")) {
			xx.staticClinitSuperClone();
		} else if (varName.equals("xy")) {
			xy.staticClinitSuperClone();
		} else if (varName.equals("xz")) {
			xz.staticClinitSuperClone();
		} else if (varName.equals("yb")) {
			yb.staticClinitSuperClone();
		} else if (varName.equals("yf")) {
			yf.staticClinitSuperClone();
		} else if (varName.equals("yn")) {
			yn.staticClinitSuperClone();
		} else if (varName.equals("yo")) {
			yo.staticClinitSuperClone();
		} else if (varName.equals("za")) {
			za.staticClinitSuperClone();
		} else if (varName.equals("zf")) {
			zf.staticClinitSuperClone();
		} else if (varName.equals("zp")) {
			zp.staticClinitSuperClone();
		} else if (varName.equals("zq")) {
			zq.staticClinitSuperClone();
		} else if (varName.equals("zt")) {
			zt.staticClinitSuperClone();
		} else if (varName.equals("baa")) {
			baa.staticClinitSuperClone();
		} else if (varName.equals("bac")) {
			bac.staticClinitSuperClone();
		} else if (varName.equals("bas")) {
			bas.staticClinitSuperClone();
		} else if (varName.equals("bat")) {
			bat.staticClinitSuperClone();
		} else if (varName.equals("bau")) {
			bau.staticClinitSuperClone();
		} else if (varName.equals("bav")) {
			bav.staticClinitSuperClone();
		} else if (varName.equals("baw")) {
			baw.staticClinitSuperClone();
		} else if (varName.equals("bax")) {
			bax.staticClinitSuperClone();
		} else if (varName.equals("bbd")) {
			bbd.staticClinitSuperClone();
		} else if (varName.equals("bbf")) {
			bbf.staticClinitSuperClone();
		} else if (varName.equals("bbi")) {
			bbi.staticClinitSuperClone();
		} else if (varName.equals("bbo")) {
			bbo.staticClinitSuperClone();
		} else if (varName.equals("bbu")) {
			bbu.staticClinitSuperClone();
		} else if (varName.equals("bbw")) {
			bbw.staticClinitSuperClone();
		} else if (varName.equals("bbx")) {
			bbx.staticClinitSuperClone();
		} else if (varName.equals("bcd")) {
			bcd.staticClinitSuperClone();
		} else if (varName.equals("bcg")) {
			bcg.staticClinitSuperClone();
		} else if (varName.equals("bcu")) {
			bcu.staticClinitSuperClone();
		} else if (varName.equals("bcx")) {
			bcx.staticClinitSuperClone();
		} else if (varName.equals("bcy")) {
			bcy.staticClinitSuperClone();
		} else if (varName.equals("bcz")) {
			bcz.staticClinitSuperClone();
		} else if (varName.equals("bda")) {
			bda.staticClinitSuperClone();
		} else if (varName.equals("bde")) {
			bde.staticClinitSuperClone();
		} else if (varName.equals("bdf")) {
			bdf.staticClinitSuperClone();
		} else if (varName.equals("bdh")) {
			bdh.staticClinitSuperClone();
		} else if (varName.equals("bdi")) {
			bdi.staticClinitSuperClone();
		} else if (varName.equals("beg")) {
			beg.staticClinitSuperClone();
		} else if (varName.equals("beh")) {
			beh.staticClinitSuperClone();
		} else if (varName.equals("bek")) {
			bek.staticClinitSuperClone();
		} else if (varName.equals("bep")) {
			bep.staticClinitSuperClone();
		} else if (varName.equals("bet")) {
			bet.staticClinitSuperClone();
		} else if (varName.equals("bex")) {
			bex.staticClinitSuperClone();
		} else if (varName.equals("bey")) {
			bey.staticClinitSuperClone();
		} else if (varName.equals("bfg")) {
			bfg.staticClinitSuperClone();
		} else if (varName.equals("bfj")) {
			bfj.staticClinitSuperClone();
		} else if (varName.equals("bfm")) {
			bfm.staticClinitSuperClone();
		} else if (varName.equals("bfo")) {
			bfo.staticClinitSuperClone();
		} else if (varName.equals("bfp")) {
			bfp.staticClinitSuperClone();
		} else if (varName.equals("bfq")) {
			bfq.staticClinitSuperClone();
		} else if (varName.equals("bfs")) {
			bfs.staticClinitSuperClone();
		} else if (varName.equals("bft")) {
			bft.staticClinitSuperClone();
		} else if (varName.equals("bfu")) {
			bfu.staticClinitSuperClone();
		} else if (varName.equals("bfy")) {
			bfy.staticClinitSuperClone();
		} else if (varName.equals("bgc")) {
			bgc.staticClinitSuperClone();
		} else if (varName.equals("bgl")) {
			bgl.staticClinitSuperClone();
		} else if (varName.equals("bgn")) {
			bgn.staticClinitSuperClone();
		} else if (varName.equals("bgq")) {
			bgq.staticClinitSuperClone();
		} else if (varName.equals("bgs")) {
			bgs.staticClinitSuperClone();
		} else if (varName.equals("bgu")) {
			bgu.staticClinitSuperClone();
		} else if (varName.equals("bgv")) {
			bgv.staticClinitSuperClone();
		} else if (varName.equals("bgw")) {
			bgw.staticClinitSuperClone();
		} else if (varName.equals("bgx")) {
			bgx.staticClinitSuperClone();
		} else if (varName.equals("bgy")) {
			bgy.staticClinitSuperClone();
		} else if (varName.equals("bgz")) {
			bgz.staticClinitSuperClone();
		} else if (varName.equals("bhb")) {
			bhb.staticClinitSuperClone();
		}
	}

	/**
	 * Clears the static state of the class whose name is given.
	 */
	public static void cleanClass(String varName) {
		if (varName.equals("po")) {
			po.staticSuperCleaningRoutine();
		} else if (varName.equals("pq")) {
			pq.staticSuperCleaningRoutine();
		} else if (varName.equals("pr")) {
			pr.staticSuperCleaningRoutine();
		} else if (varName.equals("ps")) {
			ps.staticSuperCleaningRoutine();
		} else if (varName.equals("px")) {
			px.staticSuperCleaningRoutine();
		} else if (varName.equals("q")) {
			q.staticSuperCleaningRoutine();
		} else if (varName.equals("qa")) {
			qa.staticSuperCleaningRoutine();
		} else if (varName.equals("qb")) {
			qb.staticSuperCleaningRoutine();
		} else if (varName.equals("r")) {
			r.staticSuperCleaningRoutine();
		} else if (varName.equals("x")) {
			x.staticSuperCleaningRoutine();
		} else if (varName.equals("z")) {
			z.staticSuperCleaningRoutine();
		} else if (varName.equals("main.GameMidlet")) {
			GameMidlet.staticSuperCleaningRoutine();
		} else if (varName.equals("main.f")) {
			f.staticSuperCleaningRoutine();
		} else if (varName.equals("aa")) {
			aa.staticSuperCleaningRoutine();
		} else if (varName.equals("ac")) {
			ac.staticSuperCleaningRoutine();
		} else if (varName.equals("ak")) {
			ak.staticSuperCleaningRoutine();
		} else if (varName.equals("an")) {
			an.staticSuperCleaningRoutine();
		} else if (varName.equals("aq")) {
			aq.staticSuperCleaningRoutine();
		} else if (varName.equals("as")) {
			as.staticSuperCleaningRoutine();
		} else if (varName.equals("at")) {
			at.staticSuperCleaningRoutine();
		} else if (varName.equals("az")) {
			az.staticSuperCleaningRoutine();
		} else if (varName.equals("bd")) {
			bd.staticSuperCleaningRoutine();
		} else if (varName.equals("be")) {
			be.staticSuperCleaningRoutine();
		} else if (varName.equals("bm")) {
			bm.staticSuperCleaningRoutine();
		} else if (varName.equals("bn")) {
			bn.staticSuperCleaningRoutine();
		} else if (varName.equals("bq")) {
			bq.staticSuperCleaningRoutine();
		} else if (varName.equals("bs")) {
			bs.staticSuperCleaningRoutine();
		} else if (varName.equals("c")) {
			c.staticSuperCleaningRoutine();
		} else if (varName.equals("cg")) {
			cg.staticSuperCleaningRoutine();
		} else if (varName.equals("ch")) {
			ch.staticSuperCleaningRoutine();
		} else if (varName.equals("ci")) {
			ci.staticSuperCleaningRoutine();
		} else if (varName.equals("cj")) {
			cj.staticSuperCleaningRoutine();
		} else if (varName.equals("ck")) {
			ck.staticSuperCleaningRoutine();
		} else if (varName.equals("cl")) {
			cl.staticSuperCleaningRoutine();
		} else if (varName.equals("d")) {
			d.staticSuperCleaningRoutine();
		} else if (varName.equals("db")) {
			db.staticSuperCleaningRoutine();
		} else if (varName.equals("de")) {
			de.staticSuperCleaningRoutine();
		} else if (varName.equals("dh")) {
			dh.staticSuperCleaningRoutine();
		} else if (varName.equals("dj")) {
			dj.staticSuperCleaningRoutine();
		} else if (varName.equals("dl")) {
			dl.staticSuperCleaningRoutine();
		} else if (varName.equals("dr")) {
			dr.staticSuperCleaningRoutine();
		} else if (varName.equals("dv")) {
			dv.staticSuperCleaningRoutine();
		} else if (varName.equals("dw")) {
			dw.staticSuperCleaningRoutine();
		} else if (varName.equals("dx")) {
			dx.staticSuperCleaningRoutine();
		} else if (varName.equals("e")) {
			e.staticSuperCleaningRoutine();
		} else if (varName.equals("ed")) {
			ed.staticSuperCleaningRoutine();
		} else if (varName.equals("el")) {
			el.staticSuperCleaningRoutine();
		} else if (varName.equals("em")) {
			em.staticSuperCleaningRoutine();
		} else if (varName.equals("en")) {
			en.staticSuperCleaningRoutine();
		} else if (varName.equals("er")) {
			er.staticSuperCleaningRoutine();
		} else if (varName.equals("es")) {
			es.staticSuperCleaningRoutine();
		} else if (varName.equals("f")) {
			unnamed.f.staticSuperCleaningRoutine();
		} else if (varName.equals("fd")) {
			fd.staticSuperCleaningRoutine();
		} else if (varName.equals("ff")) {
			ff.staticSuperCleaningRoutine();
		} else if (varName.equals("fp")) {
			fp.staticSuperCleaningRoutine();
		} else if (varName.equals("fq")) {
			fq.staticSuperCleaningRoutine();
		} else if (varName.equals("fr")) {
			fr.staticSuperCleaningRoutine();
		} else if (varName.equals("fs")) {
			fs.staticSuperCleaningRoutine();
		} else if (varName.equals("fv")) {
			fv.staticSuperCleaningRoutine();
		} else if (varName.equals("fw")) {
			fw.staticSuperCleaningRoutine();
		} else if (varName.equals("fz")) {
			fz.staticSuperCleaningRoutine();
		} else if (varName.equals("ge")) {
			ge.staticSuperCleaningRoutine();
		} else if (varName.equals("gj")) {
			gj.staticSuperCleaningRoutine();
		} else if (varName.equals("gk")) {
			gk.staticSuperCleaningRoutine();
		} else if (varName.equals("gl")) {
			gl.staticSuperCleaningRoutine();
		} else if (varName.equals("gm")) {
			gm.staticSuperCleaningRoutine();
		} else if (varName.equals("go")) {
			go.staticSuperCleaningRoutine();
		} else if (varName.equals("gs")) {
			gs.staticSuperCleaningRoutine();
		} else if (varName.equals("h")) {
			h.staticSuperCleaningRoutine();
		} else if (varName.equals("ha")) {
			ha.staticSuperCleaningRoutine();
		} else if (varName.equals("hm")) {
			hm.staticSuperCleaningRoutine();
		} else if (varName.equals("hr")) {
			hr.staticSuperCleaningRoutine();
		} else if (varName.equals("ia")) {
			ia.staticSuperCleaningRoutine();
		} else if (varName.equals("ib")) {
			ib.staticSuperCleaningRoutine();
		} else if (varName.equals("ie")) {
			ie.staticSuperCleaningRoutine();
		} else if (varName.equals("il")) {
			il.staticSuperCleaningRoutine();
		} else if (varName.equals("in")) {
			in.staticSuperCleaningRoutine();
		} else if (varName.equals("jc")) {
			jc.staticSuperCleaningRoutine();
		} else if (varName.equals("jd")) {
			jd.staticSuperCleaningRoutine();
		} else if (varName.equals("je")) {
			je.staticSuperCleaningRoutine();
		} else if (varName.equals("jf")) {
			jf.staticSuperCleaningRoutine();
		} else if (varName.equals("jg")) {
			jg.staticSuperCleaningRoutine();
		} else if (varName.equals("jh")) {
			jh.staticSuperCleaningRoutine();
		} else if (varName.equals("jn")) {
			jn.staticSuperCleaningRoutine();
		} else if (varName.equals("jp")) {
			jp.staticSuperCleaningRoutine();
		} else if (varName.equals("js")) {
			js.staticSuperCleaningRoutine();
		} else if (varName.equals("jy")) {
			jy.staticSuperCleaningRoutine();
		} else if (varName.equals("kd")) {
			kd.staticSuperCleaningRoutine();
		} else if (varName.equals("kf")) {
			kf.staticSuperCleaningRoutine();
		} else if (varName.equals("kg")) {
			kg.staticSuperCleaningRoutine();
		} else if (varName.equals("km")) {
			km.staticSuperCleaningRoutine();
		} else if (varName.equals("kp")) {
			kp.staticSuperCleaningRoutine();
		} else if (varName.equals("lc")) {
			lc.staticSuperCleaningRoutine();
		} else if (varName.equals("lf")) {
			lf.staticSuperCleaningRoutine();
		} else if (varName.equals("lg")) {
			lg.staticSuperCleaningRoutine();
		} else if (varName.equals("lh")) {
			lh.staticSuperCleaningRoutine();
		} else if (varName.equals("li")) {
			li.staticSuperCleaningRoutine();
		} else if (varName.equals("lm")) {
			lm.staticSuperCleaningRoutine();
		} else if (varName.equals("ln")) {
			ln.staticSuperCleaningRoutine();
		} else if (varName.equals("lp")) {
			lp.staticSuperCleaningRoutine();
		} else if (varName.equals("lq")) {
			lq.staticSuperCleaningRoutine();
		} else if (varName.equals("mn")) {
			mn.staticSuperCleaningRoutine();
		} else if (varName.equals("mo")) {
			mo.staticSuperCleaningRoutine();
		} else if (varName.equals("mr")) {
			mr.staticSuperCleaningRoutine();
		} else if (varName.equals("mw")) {
			mw.staticSuperCleaningRoutine();
		} else if (varName.equals("n")) {
			n.staticSuperCleaningRoutine();
		} else if (varName.equals("nd")) {
			nd.staticSuperCleaningRoutine();
		} else if (varName.equals("ne")) {
			ne.staticSuperCleaningRoutine();
		} else if (varName.equals("nm")) {
			nm.staticSuperCleaningRoutine();
		} else if (varName.equals("np")) {
			np.staticSuperCleaningRoutine();
		} else if (varName.equals("ns")) {
			ns.staticSuperCleaningRoutine();
		} else if (varName.equals("nu")) {
			nu.staticSuperCleaningRoutine();
		} else if (varName.equals("nv")) {
			nv.staticSuperCleaningRoutine();
		} else if (varName.equals("nw")) {
			nw.staticSuperCleaningRoutine();
		} else if (varName.equals("ny")) {
			ny.staticSuperCleaningRoutine();
		} else if (varName.equals("nz")) {
			nz.staticSuperCleaningRoutine();
		} else if (varName.equals("o")) {
			o.staticSuperCleaningRoutine();
		} else if (varName.equals("od")) {
			od.staticSuperCleaningRoutine();
		} else if (varName.equals("oh")) {
			oh.staticSuperCleaningRoutine();
		} else if (varName.equals("oq")) {
			oq.staticSuperCleaningRoutine();
		} else if (varName.equals("os")) {
			os.staticSuperCleaningRoutine();
		} else if (varName.equals("ov")) {
			ov.staticSuperCleaningRoutine();
		} else if (varName.equals("ox")) {
			ox.staticSuperCleaningRoutine();
		} else if (varName.equals("oz")) {
			oz.staticSuperCleaningRoutine();
		} else if (varName.equals("p")) {
			p.staticSuperCleaningRoutine();
		} else if (varName.equals("pa")) {
			pa.staticSuperCleaningRoutine();
		} else if (varName.equals("pb")) {
			pb.staticSuperCleaningRoutine();
		} else if (varName.equals("pc")) {
			pc.staticSuperCleaningRoutine();
		} else if (varName.equals("pd")) {
			pd.staticSuperCleaningRoutine();
		} else if (varName.equals("pf")) {
			pf.staticSuperCleaningRoutine();
		} else if (varName.equals("qh")) {
			qh.staticSuperCleaningRoutine();
		} else if (varName.equals("qj")) {
			qj.staticSuperCleaningRoutine();
		} else if (varName.equals("qk")) {
			qk.staticSuperCleaningRoutine();
		} else if (varName.equals("ql")) {
			ql.staticSuperCleaningRoutine();
		} else if (varName.equals("qq")) {
			qq.staticSuperCleaningRoutine();
		} else if (varName.equals("qt")) {
			qt.staticSuperCleaningRoutine();
		} else if (varName.equals("qu")) {
			qu.staticSuperCleaningRoutine();
		} else if (varName.equals("qv")) {
			qv.staticSuperCleaningRoutine();
		} else if (varName.equals("qx")) {
			qx.staticSuperCleaningRoutine();
		} else if (varName.equals("rd")) {
			rd.staticSuperCleaningRoutine();
		} else if (varName.equals("rf")) {
			rf.staticSuperCleaningRoutine();
		} else if (varName.equals("main.k")) {
			k.staticSuperCleaningRoutine();
		} else if (varName.equals("main.m")) {
			m.staticSuperCleaningRoutine();
		} else if (varName.equals("rh")) {
			rh.staticSuperCleaningRoutine();
		} else if (varName.equals("rj")) {
			rj.staticSuperCleaningRoutine();
		} else if (varName.equals("rr")) {
			rr.staticSuperCleaningRoutine();
		} else if (varName.equals("ru")) {
			ru.staticSuperCleaningRoutine();
		} else if (varName.equals("rx")) {
			rx.staticSuperCleaningRoutine();
		} else if (varName.equals("rz")) {
			rz.staticSuperCleaningRoutine();
		} else if (varName.equals("sa")) {
			sa.staticSuperCleaningRoutine();
		} else if (varName.equals("sg")) {
			sg.staticSuperCleaningRoutine();
		} else if (varName.equals("sl")) {
			sl.staticSuperCleaningRoutine();
		} else if (varName.equals("sm")) {
			sm.staticSuperCleaningRoutine();
		} else if (varName.equals("su")) {
			su.staticSuperCleaningRoutine();
		} else if (varName.equals("sv")) {
			sv.staticSuperCleaningRoutine();
		} else if (varName.equals("sy")) {
			sy.staticSuperCleaningRoutine();
		} else if (varName.equals("ta")) {
			ta.staticSuperCleaningRoutine();
		} else if (varName.equals("ti")) {
			ti.staticSuperCleaningRoutine();
		} else if (varName.equals("tp")) {
			tp.staticSuperCleaningRoutine();
		} else if (varName.equals("tq")) {
			tq.staticSuperCleaningRoutine();
		} else if (varName.equals("tr")) {
			tr.staticSuperCleaningRoutine();
		} else if (varName.equals("ts")) {
			ts.staticSuperCleaningRoutine();
		} else if (varName.equals("tt")) {
			tt.staticSuperCleaningRoutine();
		} else if (varName.equals("tu")) {
			tu.staticSuperCleaningRoutine();
		} else if (varName.equals("uj")) {
			uj.staticSuperCleaningRoutine();
		} else if (varName.equals("ul")) {
			ul.staticSuperCleaningRoutine();
		} else if (varName.equals("uo")) {
			uo.staticSuperCleaningRoutine();
		} else if (varName.equals("ur")) {
			ur.staticSuperCleaningRoutine();
		} else if (varName.equals("ut")) {
			ut.staticSuperCleaningRoutine();
		} else if (varName.equals("uv")) {
			uv.staticSuperCleaningRoutine();
		} else if (varName.equals("vb")) {
			vb.staticSuperCleaningRoutine();
		} else if (varName.equals("vf")) {
			vf.staticSuperCleaningRoutine();
		} else if (varName.equals("vg")) {
			vg.staticSuperCleaningRoutine();
		} else if (varName.equals("vh")) {
			vh.staticSuperCleaningRoutine();
		} else if (varName.equals("vk")) {
			vk.staticSuperCleaningRoutine();
		} else if (varName.equals("vo")) {
			vo.staticSuperCleaningRoutine();
		} else if (varName.equals("vw")) {
			vw.staticSuperCleaningRoutine();
		} else if (varName.equals("vx")) {
			vx.staticSuperCleaningRoutine();
		} else if (varName.equals("vy")) {
			vy.staticSuperCleaningRoutine();
		} else if (varName.equals("wc")) {
			wc.staticSuperCleaningRoutine();
		} else if (varName.equals("wd")) {
			wd.staticSuperCleaningRoutine();
		} else if (varName.equals("wl")) {
			wl.staticSuperCleaningRoutine();
		} else if (varName.equals("wp")) {
			wp.staticSuperCleaningRoutine();
		} else if (varName.equals("wr")) {
			wr.staticSuperCleaningRoutine();
		} else if (varName.equals("xb")) {
			xb.staticSuperCleaningRoutine();
		} else if (varName.equals("xc")) {
			xc.staticSuperCleaningRoutine();
		} else if (varName.equals("xd")) {
			xd.staticSuperCleaningRoutine();
		} else if (varName.equals("xe")) {
			xe.staticSuperCleaningRoutine();
		} else if (varName.equals("xh")) {
			xh.staticSuperCleaningRoutine();
		} else if (varName.equals("xi")) {
			xi.staticSuperCleaningRoutine();
		} else if (varName.equals("xl")) {
			xl.staticSuperCleaningRoutine();
		} else if (varName.equals("xr")) {
			xr.staticSuperCleaningRoutine();
		} else if (varName.equals("xw")) {
			xw.staticSuperCleaningRoutine();
		} else if (varName.equals("xx")) {
			xx.staticSuperCleaningRoutine();
		} else if (varName.equals("xy")) {
			xy.staticSuperCleaningRoutine();
		} else if (varName.equals("xz")) {
			xz.staticSuperCleaningRoutine();
		} else if (varName.equals("yb")) {
			yb.staticSuperCleaningRoutine();
		} else if (varName.equals("yf")) {
			yf.staticSuperCleaningRoutine();
		} else if (varName.equals("yn")) {
			yn.staticSuperCleaningRoutine();
		} else if (varName.equals("yo")) {
			yo.staticSuperCleaningRoutine();
		} else if (varName.equals("za")) {
			za.staticSuperCleaningRoutine();
		} else if (varName.equals("zf")) {
			zf.staticSuperCleaningRoutine();
		} else if (varName.equals("zp")) {
			zp.staticSuperCleaningRoutine();
		} else if (varName.equals("zq")) {
			zq.staticSuperCleaningRoutine();
		} else if (varName.equals("zt")) {
			zt.staticSuperCleaningRoutine();
		} else if (varName.equals("baa")) {
			baa.staticSuperCleaningRoutine();
		} else if (varName.equals("bac")) {
			bac.staticSuperCleaningRoutine();
		} else if (varName.equals("bas")) {
			bas.staticSuperCleaningRoutine();
		} else if (varName.equals("bat")) {
			bat.staticSuperCleaningRoutine();
		} else if (varName.equals("bau")) {
			bau.staticSuperCleaningRoutine();
		} else if (varName.equals("bav")) {
			bav.staticSuperCleaningRoutine();
		} else if (varName.equals("baw")) {
			baw.staticSuperCleaningRoutine();
		} else if (varName.equals("bax")) {
			bax.staticSuperCleaningRoutine();
		} else if (varName.equals("bbd")) {
			bbd.staticSuperCleaningRoutine();
		} else if (varName.equals("bbf")) {
			bbf.staticSuperCleaningRoutine();
		} else if (varName.equals("bbi")) {
			bbi.staticSuperCleaningRoutine();
		} else if (varName.equals("bbo")) {
			bbo.staticSuperCleaningRoutine();
		} else if (varName.equals("bbu")) {
			bbu.staticSuperCleaningRoutine();
		} else if (varName.equals("bbw")) {
			bbw.staticSuperCleaningRoutine();
		} else if (varName.equals("bbx")) {
			bbx.staticSuperCleaningRoutine();
		} else if (varName.equals("bcd")) {
			bcd.staticSuperCleaningRoutine();
		} else if (varName.equals("bcg")) {
			bcg.staticSuperCleaningRoutine();
		} else if (varName.equals("bcu")) {
			bcu.staticSuperCleaningRoutine();
		} else if (varName.equals("bcx")) {
			bcx.staticSuperCleaningRoutine();
		} else if (varName.equals("bcy")) {
			bcy.staticSuperCleaningRoutine();
		} else if (varName.equals("bcz")) {
			bcz.staticSuperCleaningRoutine();
		} else if (varName.equals("bda")) {
			bda.staticSuperCleaningRoutine();
		} else if (varName.equals("bde")) {
			bde.staticSuperCleaningRoutine();
		} else if (varName.equals("bdf")) {
			bdf.staticSuperCleaningRoutine();
		} else if (varName.equals("bdh")) {
			bdh.staticSuperCleaningRoutine();
		} else if (varName.equals("bdi")) {
			bdi.staticSuperCleaningRoutine();
		} else if (varName.equals("beg")) {
			beg.staticSuperCleaningRoutine();
		} else if (varName.equals("beh")) {
			beh.staticSuperCleaningRoutine();
		} else if (varName.equals("bek")) {
			bek.staticSuperCleaningRoutine();
		} else if (varName.equals("bep")) {
			bep.staticSuperCleaningRoutine();
		} else if (varName.equals("bet")) {
			bet.staticSuperCleaningRoutine();
		} else if (varName.equals("bex")) {
			bex.staticSuperCleaningRoutine();
		} else if (varName.equals("bey")) {
			bey.staticSuperCleaningRoutine();
		} else if (varName.equals("bfg")) {
			bfg.staticSuperCleaningRoutine();
		} else if (varName.equals("bfj")) {
			bfj.staticSuperCleaningRoutine();
		} else if (varName.equals("bfm")) {
			bfm.staticSuperCleaningRoutine();
		} else if (varName.equals("bfo")) {
			bfo.staticSuperCleaningRoutine();
		} else if (varName.equals("bfp")) {
			bfp.staticSuperCleaningRoutine();
		} else if (varName.equals("bfq")) {
			bfq.staticSuperCleaningRoutine();
		} else if (varName.equals("bfs")) {
			bfs.staticSuperCleaningRoutine();
		} else if (varName.equals("bft")) {
			bft.staticSuperCleaningRoutine();
		} else if (varName.equals("bfu")) {
			bfu.staticSuperCleaningRoutine();
		} else if (varName.equals("bfy")) {
			bfy.staticSuperCleaningRoutine();
		} else if (varName.equals("bgc")) {
			bgc.staticSuperCleaningRoutine();
		} else if (varName.equals("bgl")) {
			bgl.staticSuperCleaningRoutine();
		} else if (varName.equals("bgn")) {
			bgn.staticSuperCleaningRoutine();
		} else if (varName.equals("bgq")) {
			bgq.staticSuperCleaningRoutine();
		} else if (varName.equals("bgs")) {
			bgs.staticSuperCleaningRoutine();
		} else if (varName.equals("bgu")) {
			bgu.staticSuperCleaningRoutine();
		} else if (varName.equals("bgv")) {
			bgv.staticSuperCleaningRoutine();
		} else if (varName.equals("bgw")) {
			bgw.staticSuperCleaningRoutine();
		} else if (varName.equals("bgx")) {
			bgx.staticSuperCleaningRoutine();
		} else if (varName.equals("bgy")) {
			bgy.staticSuperCleaningRoutine();
		} else if (varName.equals("bgz")) {
			bgz.staticSuperCleaningRoutine();
		} else if (varName.equals("bhb")) {
			bhb.staticSuperCleaningRoutine();
		}
	}
}
