package calrarel;

import main.GameMidlet;
import main.BaseCanvasState;
import main.GlobalData;
import main.CanvasState;

import unnamed.ClientSync;
import unnamed.AnimatedMarker;
import unnamed.ImageSprite2;
import unnamed.SpriteSheet;
import unnamed.SpriteLayout;
import unnamed.AnimatedSprite;
import unnamed.PacketWriter;
import unnamed.PacketHandler;
import unnamed.ParticleEffect;
import unnamed.ChatScreen;
import unnamed.GameTable;
import unnamed.Record;
import unnamed.GameScreen;
import unnamed.ItemGridScreen;
import unnamed.CityMap;
import unnamed.MenuBuilder;
import unnamed.BattleScreen;
import unnamed.BattleMessageHandler;
import unnamed.BaseScreen;
import unnamed.SpriteData;
import unnamed.PlayerInfo;
import unnamed.ItemInfo;
import unnamed.Card;
import unnamed.HandRules;
import unnamed.AiPlayer;
import unnamed.ShortPair;
import unnamed.EffectLookup;
import unnamed.TileMessageHandler;
import unnamed.GameMessageHandler;
import unnamed.BouncingSprite;
import unnamed.ChatScreen2;
import unnamed.FlyingSprite;
import unnamed.CellData;
import unnamed.PacketSender;
import unnamed.GameController;
import unnamed.TimedMessage;
import unnamed.ListMenu;
import unnamed.MenuEntry;
import unnamed.Attributes;
import unnamed.BaseView;
import unnamed.ProgressBar;
import unnamed.BoardScreen;
import unnamed.AreaSelectScreen;
import unnamed.SpriteData2;
import unnamed.MapItem;
import unnamed.MathUtil;
import unnamed.SplashScreen;
import unnamed.TextDialog;
import unnamed.FriendListScreen;
import unnamed.ServerListScreen2;
import unnamed.CanvasWidget;
import unnamed.LobbyMessageHandler;
import unnamed.ParkPacketSender;
import unnamed.ItemSprite;
import unnamed.MenuItemBase;
import unnamed.SpriteSheetData;
import unnamed.Menu;
import unnamed.ShopDialog;
import unnamed.Sprite;
import unnamed.ItemInfo2;
import unnamed.GameUi;
import unnamed.Viewport;
import unnamed.ImageLoader;
import unnamed.SpeechBubble;
import unnamed.CityMenu;
import unnamed.FarmItem;
import unnamed.FarmNetwork;
import unnamed.GameCanvasBase;
import unnamed.GomokuScreen;
import unnamed.BaseGameCanvas;
import unnamed.MessageBox;
import unnamed.Particle;
import unnamed.MenuManager;
import unnamed.IncomingMessage;
import unnamed.AvatarMenu;
import unnamed.BusSprite;
import unnamed.ChatBox2;
import unnamed.Follower;
import unnamed.Rc4Stream;
import unnamed.SpriteFrameData;
import unnamed.MessagePopup;
import unnamed.SpritePart;
import unnamed.NetworkClient;
import unnamed.ByteRecord;
import unnamed.LuckyWheelScreen;
import unnamed.RoomList;
import unnamed.SpriteObject;
import unnamed.CropTile;
import unnamed.MessageHandler2;
import unnamed.ParticleEffect2;
import unnamed.ChatScreen3;
import unnamed.GameState2;
import unnamed.ItemTemplate;
import unnamed.ListPanel;
import unnamed.CityScreen;
import unnamed.ItemGridMenu;
import unnamed.BattleScreen2;
import unnamed.BattleMessageHandler2;
import unnamed.BaseCanvas;
import unnamed.TileSprite;
import unnamed.ItemEntry2;
import unnamed.PlayerData;
import unnamed.Card2;
import unnamed.HandRules2;
import unnamed.WanderingSprite;
import unnamed.Dialog;
import unnamed.WorldPacketHandler;
import unnamed.GameTablePacketHandler;
import unnamed.MoveAnimSprite;
import unnamed.ChatScreen4;
import unnamed.MonsterSprite;
import unnamed.MenuItemData;
import unnamed.NetworkSender;
import unnamed.ScrollingText;
import unnamed.ListMenu2;
import unnamed.ItemInfo3;
import unnamed.ByteStats;
import unnamed.Widget2;
import unnamed.ProgressBar2;
import unnamed.BoardScreen2;
import unnamed.AreaSelectScreen2;
import unnamed.MapSprite;
import unnamed.MathUtil2;
import unnamed.SplashScreen2;
import unnamed.TilePos;
import unnamed.MovingSprite;
import unnamed.TextEntry;
import unnamed.PacketHandler3;
import unnamed.PathFollower;
import unnamed.ModelData;
import unnamed.ScrollController;
import unnamed.Hit;
import unnamed.MovingSprite2;
import unnamed.ResourceInfo;
import unnamed.PacketHandler4;
import unnamed.TargetingUnit;
import unnamed.PlayerData2;
import unnamed.CameraScroller;
import unnamed.Animation;
import unnamed.MapItemSprite;
import unnamed.Bounds2;
import unnamed.PacketHandler5;
import unnamed.NameLabel;
import unnamed.ImageSprite;
import unnamed.SpriteSheet3;
import unnamed.Companion;
import unnamed.AnimatedSprite2;
import unnamed.PacketWriter2;
import unnamed.ShortPoint;
import unnamed.Guard;
import unnamed.ZoneData;
import unnamed.SoundController;
import unnamed.ServerListScreen;
import unnamed.ScreenElement;
import unnamed.ServerMessageHandler;
import unnamed.PacketSender3;
import unnamed.RegionSprite2;
import unnamed.MenuItem2;
import unnamed.SpriteData3;
import unnamed.MessageDialog;
import unnamed.BanGridScreen;
import unnamed.BaseEntity;
import unnamed.ItemInfo6;
import unnamed.FarmScreen2;
import unnamed.ServerMessageHandler2;
import unnamed.CameraController;
import unnamed.ResourceArchive;
import unnamed.TipBox;
import unnamed.CityListLoader;
import unnamed.FarmData;
import unnamed.FarmNetwork2;
import unnamed.BaseScreen2;
import unnamed.LoginScreen;
import unnamed.GomokuScreen2;
import unnamed.AbstractScreen;
import unnamed.MapSprite2;
import unnamed.ListBox;
import unnamed.ChoicePopup;
import unnamed.FramedView;
import unnamed.ShopPanel;
import unnamed.BinaryPacket;
import unnamed.AvatarOptionsScreen;
import unnamed.BusSprite2;
import unnamed.ScrollableTextBox;
import unnamed.FollowerSprite;
import unnamed.Rc4Cipher;
import unnamed.ImageData;
import unnamed.MessagePanel;
import unnamed.ImageEntry;
import unnamed.ServerConnection;
import unnamed.Bounds;
import unnamed.StateBytes;
import unnamed.LuckyWheelScreen2;
import unnamed.ParentScreen;
import unnamed.DrawableBase;
import unnamed.FarmPlot;

/**
 * Holds only static dispatch methods; being abstract, it cannot be instantiated directly.
 * reinitClass and cleanClass must list the same keys with the same targets. A class added to only
 * one chain could be set up but never cleared, or cleared but never set up again.
 */
public abstract class ClassManager {

	/**
	 * Re-runs the static initialization of the class whose name is given.
	 */
	public static void reinitClass(String varName) {
		// Each key is compared with String.equals, so matching is exact and case-sensitive: "PO"
		// or " po" selects nothing. A null name throws NullPointerException on this first
		// comparison, before any class is touched. An empty or unknown name passes every branch,
		// and the method returns with no effect and no error. Keys whose branch holds only a
		// comment are accepted and behave the same way. Because the branches form one else-if
		// chain, at most one routine runs per call. A name near the end of the chain costs one
		// comparison for every key before it.
		if (varName.equals("po")) {
			// Every non-empty branch calls the named class's staticClinitSuperClone, except the
			// "ib" branch. Each key must appear only once in the chain. A duplicate added further
			// down would be shadowed by the earlier branch and never run. The chain is not in
			// alphabetical order, so search both chains for a key before adding it rather than
			// relying on its position.
			TilePos.staticClinitSuperClone();
		} else if (varName.equals("pq")) {
			MovingSprite.staticClinitSuperClone();
		} else if (varName.equals("pr")) {
			TextEntry.staticClinitSuperClone();
		} else if (varName.equals("ps")) {
			PacketHandler3.staticClinitSuperClone();
		} else if (varName.equals("px")) {
			PathFollower.staticClinitSuperClone();
		} else if (varName.equals("q")) {
			ModelData.staticClinitSuperClone();
		} else if (varName.equals("qa")) {
			ScrollController.staticClinitSuperClone();
		} else if (varName.equals("qb")) {
			// no class of this name in the tree
		} else if (varName.equals("r")) {
			Animation.staticClinitSuperClone();
		} else if (varName.equals("x")) {
			MapSprite2.staticClinitSuperClone();
		} else if (varName.equals("z")) {
			Bounds.staticClinitSuperClone();
		} else if (varName.equals("main.GameMidlet")) {
			GameMidlet.staticClinitSuperClone();
		} else if (varName.equals("main.f")) {
			BaseCanvasState.staticClinitSuperClone();
		} else if (varName.equals("aa")) {
			// no class of this name in the tree
		} else if (varName.equals("ac")) {
			ClientSync.staticClinitSuperClone();
		} else if (varName.equals("ak")) {
			AnimatedMarker.staticClinitSuperClone();
		} else if (varName.equals("an")) {
			ImageSprite2.staticClinitSuperClone();
		} else if (varName.equals("aq")) {
			SpriteSheet.staticClinitSuperClone();
		} else if (varName.equals("as")) {
			SpriteLayout.staticClinitSuperClone();
		} else if (varName.equals("at")) {
			AnimatedSprite.staticClinitSuperClone();
		} else if (varName.equals("az")) {
			PacketWriter.staticClinitSuperClone();
		} else if (varName.equals("bd")) {
			ShortPair.staticClinitSuperClone();
		} else if (varName.equals("be")) {
			// no class of this name in the tree
		} else if (varName.equals("bm")) {
			// no class of this name in the tree
		} else if (varName.equals("bn")) {
			// no class of this name in the tree
		} else if (varName.equals("bq")) {
			TextDialog.staticClinitSuperClone();
		} else if (varName.equals("bs")) {
			FriendListScreen.staticClinitSuperClone();
		} else if (varName.equals("c")) {
			ServerListScreen2.staticClinitSuperClone();
		} else if (varName.equals("cg")) {
			CanvasWidget.staticClinitSuperClone();
		} else if (varName.equals("ch")) {
			LobbyMessageHandler.staticClinitSuperClone();
		} else if (varName.equals("ci")) {
			ParkPacketSender.staticClinitSuperClone();
		} else if (varName.equals("cj")) {
			ItemSprite.staticClinitSuperClone();
		} else if (varName.equals("ck")) {
			MenuItemBase.staticClinitSuperClone();
		} else if (varName.equals("cl")) {
			SpriteSheetData.staticClinitSuperClone();
		} else if (varName.equals("d")) {
			Menu.staticClinitSuperClone();
		} else if (varName.equals("db")) {
			ShopDialog.staticClinitSuperClone();
		} else if (varName.equals("de")) {
			Sprite.staticClinitSuperClone();
		} else if (varName.equals("dh")) {
			ItemInfo2.staticClinitSuperClone();
		} else if (varName.equals("dj")) {
			// no class of this name in the tree
		} else if (varName.equals("dl")) {
			// no class of this name in the tree
		} else if (varName.equals("dr")) {
			GameUi.staticClinitSuperClone();
		} else if (varName.equals("dv")) {
			// no class of this name in the tree
		} else if (varName.equals("dw")) {
			Viewport.staticClinitSuperClone();
		} else if (varName.equals("dx")) {
			// no class of this name in the tree
		} else if (varName.equals("e")) {
			// no class of this name in the tree
		} else if (varName.equals("ed")) {
			ImageLoader.staticClinitSuperClone();
		} else if (varName.equals("el")) {
			SpeechBubble.staticClinitSuperClone();
		} else if (varName.equals("em")) {
			CityMenu.staticClinitSuperClone();
		} else if (varName.equals("en")) {
			FarmItem.staticClinitSuperClone();
		} else if (varName.equals("er")) {
			FarmNetwork.staticClinitSuperClone();
		} else if (varName.equals("es")) {
			GameCanvasBase.staticClinitSuperClone();
		} else if (varName.equals("f")) {
			// no class of this name in the tree
		} else if (varName.equals("fd")) {
			GomokuScreen.staticClinitSuperClone();
		} else if (varName.equals("ff")) {
			BaseGameCanvas.staticClinitSuperClone();
		} else if (varName.equals("fp")) {
			// no class of this name in the tree
		} else if (varName.equals("fq")) {
			MessageBox.staticClinitSuperClone();
		} else if (varName.equals("fr")) {
			// no class of this name in the tree
		} else if (varName.equals("fs")) {
			Particle.staticClinitSuperClone();
		} else if (varName.equals("fv")) {
			// no class of this name in the tree
		} else if (varName.equals("fw")) {
			MenuManager.staticClinitSuperClone();
		} else if (varName.equals("fz")) {
			IncomingMessage.staticClinitSuperClone();
		} else if (varName.equals("ge")) {
			AvatarMenu.staticClinitSuperClone();
		} else if (varName.equals("gj")) {
			BusSprite.staticClinitSuperClone();
		} else if (varName.equals("gk")) {
			ChatBox2.staticClinitSuperClone();
		} else if (varName.equals("gl")) {
			Follower.staticClinitSuperClone();
		} else if (varName.equals("gm")) {
			Rc4Stream.staticClinitSuperClone();
		} else if (varName.equals("go")) {
			SpriteFrameData.staticClinitSuperClone();
		} else if (varName.equals("gs")) {
			MessagePopup.staticClinitSuperClone();
		} else if (varName.equals("h")) {
			SpritePart.staticClinitSuperClone();
		} else if (varName.equals("ha")) {
			NetworkClient.staticClinitSuperClone();
		} else if (varName.equals("hm")) {
			ByteRecord.staticClinitSuperClone();
		} else if (varName.equals("hr")) {
			LuckyWheelScreen.staticClinitSuperClone();
		} else if (varName.equals("ia")) {
			RoomList.staticClinitSuperClone();
		} else if (varName.equals("ib")) {
			// This is the only branch that calls initStatics instead of staticClinitSuperClone.
			// cleanClass pairs it with SpriteObject.clearStatics. Renaming either routine on
			// SpriteObject means updating both chains.
			SpriteObject.initStatics();
		} else if (varName.equals("ie")) {
			CropTile.staticClinitSuperClone();
		} else if (varName.equals("il")) {
			MessageHandler2.staticClinitSuperClone();
		} else if (varName.equals("in")) {
			ParticleEffect2.staticClinitSuperClone();
		} else if (varName.equals("jc")) {
			ChatScreen3.staticClinitSuperClone();
		} else if (varName.equals("jd")) {
			GameState2.staticClinitSuperClone();
		} else if (varName.equals("je")) {
			ItemTemplate.staticClinitSuperClone();
		} else if (varName.equals("jf")) {
			// no class of this name in the tree
		} else if (varName.equals("jg")) {
			// no class of this name in the tree
		} else if (varName.equals("jh")) {
			ListPanel.staticClinitSuperClone();
		} else if (varName.equals("jn")) {
			CityScreen.staticClinitSuperClone();
		} else if (varName.equals("jp")) {
			// no class of this name in the tree
		} else if (varName.equals("js")) {
			ItemGridMenu.staticClinitSuperClone();
		} else if (varName.equals("jy")) {
			BattleScreen2.staticClinitSuperClone();
		} else if (varName.equals("kd")) {
			BattleMessageHandler2.staticClinitSuperClone();
		} else if (varName.equals("kf")) {
			BaseCanvas.staticClinitSuperClone();
		} else if (varName.equals("kg")) {
			TileSprite.staticClinitSuperClone();
		} else if (varName.equals("km")) {
			ItemEntry2.staticClinitSuperClone();
		} else if (varName.equals("kp")) {
			PlayerData.staticClinitSuperClone();
		} else if (varName.equals("lc")) {
			Card2.staticClinitSuperClone();
		} else if (varName.equals("lf")) {
			HandRules2.staticClinitSuperClone();
		} else if (varName.equals("lg")) {
			WanderingSprite.staticClinitSuperClone();
		} else if (varName.equals("lh")) {
			// no class of this name in the tree
		} else if (varName.equals("li")) {
			Dialog.staticClinitSuperClone();
		} else if (varName.equals("lm")) {
			WorldPacketHandler.staticClinitSuperClone();
		} else if (varName.equals("ln")) {
			GameTablePacketHandler.staticClinitSuperClone();
		} else if (varName.equals("lp")) {
			MoveAnimSprite.staticClinitSuperClone();
		} else if (varName.equals("lq")) {
			ChatScreen4.staticClinitSuperClone();
		} else if (varName.equals("mn")) {
			MonsterSprite.staticClinitSuperClone();
		} else if (varName.equals("mo")) {
			MenuItemData.staticClinitSuperClone();
		} else if (varName.equals("mr")) {
			// no class of this name in the tree
		} else if (varName.equals("mw")) {
			NetworkSender.staticClinitSuperClone();
		} else if (varName.equals("n")) {
			// no class of this name in the tree
		} else if (varName.equals("nd")) {
			ScrollingText.staticClinitSuperClone();
		} else if (varName.equals("ne")) {
			ListMenu2.staticClinitSuperClone();
		} else if (varName.equals("nm")) {
			ItemInfo3.staticClinitSuperClone();
		} else if (varName.equals("np")) {
			ByteStats.staticClinitSuperClone();
		} else if (varName.equals("ns")) {
			Widget2.staticClinitSuperClone();
		} else if (varName.equals("nu")) {
			ProgressBar2.staticClinitSuperClone();
		} else if (varName.equals("nv")) {
			// no class of this name in the tree
		} else if (varName.equals("nw")) {
			// no class of this name in the tree
		} else if (varName.equals("ny")) {
			// no class of this name in the tree
		} else if (varName.equals("nz")) {
			// no class of this name in the tree
		} else if (varName.equals("o")) {
			BoardScreen2.staticClinitSuperClone();
		} else if (varName.equals("od")) {
			AreaSelectScreen2.staticClinitSuperClone();
		} else if (varName.equals("oh")) {
			// no class of this name in the tree
		} else if (varName.equals("oq")) {
			// no class of this name in the tree
		} else if (varName.equals("os")) {
			// no class of this name in the tree
		} else if (varName.equals("ov")) {
			// no class of this name in the tree
		} else if (varName.equals("ox")) {
			// no class of this name in the tree
		} else if (varName.equals("oz")) {
			// no class of this name in the tree
		} else if (varName.equals("p")) {
			// no class of this name in the tree
		} else if (varName.equals("pa")) {
			// no class of this name in the tree
		} else if (varName.equals("pb")) {
			// no class of this name in the tree
		} else if (varName.equals("pc")) {
			MapSprite.staticClinitSuperClone();
		} else if (varName.equals("pd")) {
			MathUtil2.staticClinitSuperClone();
		} else if (varName.equals("pf")) {
			SplashScreen2.staticClinitSuperClone();
		} else if (varName.equals("qh")) {
			Hit.staticClinitSuperClone();
		} else if (varName.equals("qj")) {
			MovingSprite2.staticClinitSuperClone();
		} else if (varName.equals("qk")) {
			ResourceInfo.staticClinitSuperClone();
		} else if (varName.equals("ql")) {
			PacketHandler4.staticClinitSuperClone();
		} else if (varName.equals("qq")) {
			TargetingUnit.staticClinitSuperClone();
		} else if (varName.equals("qt")) {
			PlayerData2.staticClinitSuperClone();
		} else if (varName.equals("qu")) {
			CameraScroller.staticClinitSuperClone();
		} else if (varName.equals("qv")) {
			// no class of this name in the tree
		} else if (varName.equals("qx")) {
			// no class of this name in the tree
		} else if (varName.equals("rd")) {
			MapItemSprite.staticClinitSuperClone();
		} else if (varName.equals("rf")) {
			Bounds2.staticClinitSuperClone();
		} else if (varName.equals("main.k")) {
			GlobalData.staticClinitSuperClone();
		} else if (varName.equals("main.m")) {
			CanvasState.staticClinitSuperClone();
		} else if (varName.equals("rh")) {
			// no class of this name in the tree
		} else if (varName.equals("rj")) {
			PacketHandler5.staticClinitSuperClone();
		} else if (varName.equals("rr")) {
			NameLabel.staticClinitSuperClone();
		} else if (varName.equals("ru")) {
			ImageSprite.staticClinitSuperClone();
		} else if (varName.equals("rx")) {
			SpriteSheet3.staticClinitSuperClone();
		} else if (varName.equals("rz")) {
			Companion.staticClinitSuperClone();
		} else if (varName.equals("sa")) {
			AnimatedSprite2.staticClinitSuperClone();
		} else if (varName.equals("sg")) {
			PacketWriter2.staticClinitSuperClone();
		} else if (varName.equals("sl")) {
			ShortPoint.staticClinitSuperClone();
		} else if (varName.equals("sm")) {
			// no class of this name in the tree
		} else if (varName.equals("su")) {
			Guard.staticClinitSuperClone();
		} else if (varName.equals("sv")) {
			ZoneData.staticClinitSuperClone();
		} else if (varName.equals("sy")) {
			// no class of this name in the tree
		} else if (varName.equals("ta")) {
			SoundController.staticClinitSuperClone();
		} else if (varName.equals("ti")) {
			ServerListScreen.staticClinitSuperClone();
		} else if (varName.equals("tp")) {
			ScreenElement.staticClinitSuperClone();
		} else if (varName.equals("tq")) {
			ServerMessageHandler.staticClinitSuperClone();
		} else if (varName.equals("tr")) {
			PacketSender3.staticClinitSuperClone();
		} else if (varName.equals("ts")) {
			RegionSprite2.staticClinitSuperClone();
		} else if (varName.equals("tt")) {
			MenuItem2.staticClinitSuperClone();
		} else if (varName.equals("tu")) {
			SpriteData3.staticClinitSuperClone();
		} else if (varName.equals("uj")) {
			MessageDialog.staticClinitSuperClone();
		} else if (varName.equals("ul")) {
			BanGridScreen.staticClinitSuperClone();
		} else if (varName.equals("uo")) {
			BaseEntity.staticClinitSuperClone();
		} else if (varName.equals("ur")) {
			ItemInfo6.staticClinitSuperClone();
		} else if (varName.equals("ut")) {
			// no class of this name in the tree
		} else if (varName.equals("uv")) {
			// no class of this name in the tree
		} else if (varName.equals("vb")) {
			FarmScreen2.staticClinitSuperClone();
		} else if (varName.equals("vf")) {
			ServerMessageHandler2.staticClinitSuperClone();
		} else if (varName.equals("vg")) {
			CameraController.staticClinitSuperClone();
		} else if (varName.equals("vh")) {
			// no class of this name in the tree
		} else if (varName.equals("vk")) {
			// no class of this name in the tree
		} else if (varName.equals("vo")) {
			ResourceArchive.staticClinitSuperClone();
		} else if (varName.equals("vw")) {
			TipBox.staticClinitSuperClone();
		} else if (varName.equals("vx")) {
			CityListLoader.staticClinitSuperClone();
		} else if (varName.equals("vy")) {
			FarmData.staticClinitSuperClone();
		} else if (varName.equals("wc")) {
			FarmNetwork2.staticClinitSuperClone();
		} else if (varName.equals("wd")) {
			BaseScreen2.staticClinitSuperClone();
		} else if (varName.equals("wl")) {
			LoginScreen.staticClinitSuperClone();
		} else if (varName.equals("wp")) {
			GomokuScreen2.staticClinitSuperClone();
		} else if (varName.equals("wr")) {
			AbstractScreen.staticClinitSuperClone();
		} else if (varName.equals("xb")) {
			// no class of this name in the tree
		} else if (varName.equals("xc")) {
			ListBox.staticClinitSuperClone();
		} else if (varName.equals("xd")) {
			ChoicePopup.staticClinitSuperClone();
		} else if (varName.equals("xe")) {
			FramedView.staticClinitSuperClone();
		} else if (varName.equals("xh")) {
			// no class of this name in the tree
		} else if (varName.equals("xi")) {
			ShopPanel.staticClinitSuperClone();
		} else if (varName.equals("xl")) {
			BinaryPacket.staticClinitSuperClone();
		} else if (varName.equals("xr")) {
			AvatarOptionsScreen.staticClinitSuperClone();
		} else if (varName.equals("xw")) {
			BusSprite2.staticClinitSuperClone();
		} else if (varName.equals("xx")) {
			ScrollableTextBox.staticClinitSuperClone();
		} else if (varName.equals("xy")) {
			FollowerSprite.staticClinitSuperClone();
		} else if (varName.equals("xz")) {
			Rc4Cipher.staticClinitSuperClone();
		} else if (varName.equals("yb")) {
			ImageData.staticClinitSuperClone();
		} else if (varName.equals("yf")) {
			MessagePanel.staticClinitSuperClone();
		} else if (varName.equals("yn")) {
			ImageEntry.staticClinitSuperClone();
		} else if (varName.equals("yo")) {
			ServerConnection.staticClinitSuperClone();
		} else if (varName.equals("za")) {
			StateBytes.staticClinitSuperClone();
		} else if (varName.equals("zf")) {
			LuckyWheelScreen2.staticClinitSuperClone();
		} else if (varName.equals("zp")) {
			ParentScreen.staticClinitSuperClone();
		} else if (varName.equals("zq")) {
			DrawableBase.staticClinitSuperClone();
		} else if (varName.equals("zt")) {
			FarmPlot.staticClinitSuperClone();
		} else if (varName.equals("baa")) {
			PacketHandler.staticClinitSuperClone();
		} else if (varName.equals("bac")) {
			ParticleEffect.staticClinitSuperClone();
		} else if (varName.equals("bas")) {
			ChatScreen.staticClinitSuperClone();
		} else if (varName.equals("bat")) {
			GameTable.staticClinitSuperClone();
		} else if (varName.equals("bau")) {
			Record.staticClinitSuperClone();
		} else if (varName.equals("bav")) {
			GameScreen.staticClinitSuperClone();
		} else if (varName.equals("baw")) {
			// no class of this name in the tree
		} else if (varName.equals("bax")) {
			ItemGridScreen.staticClinitSuperClone();
		} else if (varName.equals("bbd")) {
			CityMap.staticClinitSuperClone();
		} else if (varName.equals("bbf")) {
			// no class of this name in the tree
		} else if (varName.equals("bbi")) {
			MenuBuilder.staticClinitSuperClone();
		} else if (varName.equals("bbo")) {
			BattleScreen.staticClinitSuperClone();
		} else if (varName.equals("bbu")) {
			BattleMessageHandler.staticClinitSuperClone();
		} else if (varName.equals("bbw")) {
			BaseScreen.staticClinitSuperClone();
		} else if (varName.equals("bbx")) {
			SpriteData.staticClinitSuperClone();
		} else if (varName.equals("bcd")) {
			PlayerInfo.staticClinitSuperClone();
		} else if (varName.equals("bcg")) {
			ItemInfo.staticClinitSuperClone();
		} else if (varName.equals("bcu")) {
			Card.staticClinitSuperClone();
		} else if (varName.equals("bcx")) {
			HandRules.staticClinitSuperClone();
		} else if (varName.equals("bcy")) {
			AiPlayer.staticClinitSuperClone();
		} else if (varName.equals("bcz")) {
			// no class of this name in the tree
		} else if (varName.equals("bda")) {
			EffectLookup.staticClinitSuperClone();
		} else if (varName.equals("bde")) {
			TileMessageHandler.staticClinitSuperClone();
		} else if (varName.equals("bdf")) {
			GameMessageHandler.staticClinitSuperClone();
		} else if (varName.equals("bdh")) {
			BouncingSprite.staticClinitSuperClone();
		} else if (varName.equals("bdi")) {
			ChatScreen2.staticClinitSuperClone();
		} else if (varName.equals("beg")) {
			FlyingSprite.staticClinitSuperClone();
		} else if (varName.equals("beh")) {
			CellData.staticClinitSuperClone();
		} else if (varName.equals("bek")) {
			// no class of this name in the tree
		} else if (varName.equals("bep")) {
			PacketSender.staticClinitSuperClone();
		} else if (varName.equals("bet")) {
			GameController.staticClinitSuperClone();
		} else if (varName.equals("bex")) {
			TimedMessage.staticClinitSuperClone();
		} else if (varName.equals("bey")) {
			ListMenu.staticClinitSuperClone();
		} else if (varName.equals("bfg")) {
			MenuEntry.staticClinitSuperClone();
		} else if (varName.equals("bfj")) {
			Attributes.staticClinitSuperClone();
		} else if (varName.equals("bfm")) {
			BaseView.staticClinitSuperClone();
		} else if (varName.equals("bfo")) {
			ProgressBar.staticClinitSuperClone();
		} else if (varName.equals("bfp")) {
			// no class of this name in the tree
		} else if (varName.equals("bfq")) {
			// no class of this name in the tree
		} else if (varName.equals("bfs")) {
			// no class of this name in the tree
		} else if (varName.equals("bft")) {
			// no class of this name in the tree
		} else if (varName.equals("bfu")) {
			BoardScreen.staticClinitSuperClone();
		} else if (varName.equals("bfy")) {
			AreaSelectScreen.staticClinitSuperClone();
		} else if (varName.equals("bgc")) {
			// no class of this name in the tree
		} else if (varName.equals("bgl")) {
			// no class of this name in the tree
		} else if (varName.equals("bgn")) {
			// no class of this name in the tree
		} else if (varName.equals("bgq")) {
			// no class of this name in the tree
		} else if (varName.equals("bgs")) {
			// no class of this name in the tree
		} else if (varName.equals("bgu")) {
			// no class of this name in the tree
		} else if (varName.equals("bgv")) {
			// no class of this name in the tree
		} else if (varName.equals("bgw")) {
			// no class of this name in the tree
		} else if (varName.equals("bgx")) {
			SpriteData2.staticClinitSuperClone();
		} else if (varName.equals("bgy")) {
			MapItem.staticClinitSuperClone();
		} else if (varName.equals("bgz")) {
			MathUtil.staticClinitSuperClone();
		} else if (varName.equals("bhb")) {
			// This is the last key. A name not matched by this point falls out of the chain with
			// no effect.
			SplashScreen.staticClinitSuperClone();
		}
	}

	/**
	 * Clears the static state of the class whose name is given.
	 */
	public static void cleanClass(String varName) {
		// This chain mirrors reinitClass key for key, with the same rules. Matching is exact and
		// case-sensitive. A null name throws NullPointerException here. Empty, unknown and
		// comment-only keys do nothing. At most one routine runs. Both chains list their keys in
		// the same order, so any mismatch between them shows up when the two are read side by
		// side. Keep that order when editing either chain.
		if (varName.equals("po")) {
			// Every non-empty branch calls the named class's staticSuperCleaningRoutine, except
			// the "ib" branch.
			TilePos.staticSuperCleaningRoutine();
		} else if (varName.equals("pq")) {
			MovingSprite.staticSuperCleaningRoutine();
		} else if (varName.equals("pr")) {
			TextEntry.staticSuperCleaningRoutine();
		} else if (varName.equals("ps")) {
			PacketHandler3.staticSuperCleaningRoutine();
		} else if (varName.equals("px")) {
			PathFollower.staticSuperCleaningRoutine();
		} else if (varName.equals("q")) {
			ModelData.staticSuperCleaningRoutine();
		} else if (varName.equals("qa")) {
			ScrollController.staticSuperCleaningRoutine();
		} else if (varName.equals("qb")) {
			// no class of this name in the tree
		} else if (varName.equals("r")) {
			Animation.staticSuperCleaningRoutine();
		} else if (varName.equals("x")) {
			MapSprite2.staticSuperCleaningRoutine();
		} else if (varName.equals("z")) {
			Bounds.staticSuperCleaningRoutine();
		} else if (varName.equals("main.GameMidlet")) {
			// Like reinitClass, this chain reaches classes in the main package only through the
			// "main." prefix.
			GameMidlet.staticSuperCleaningRoutine();
		} else if (varName.equals("main.f")) {
			BaseCanvasState.staticSuperCleaningRoutine();
		} else if (varName.equals("aa")) {
			// no class of this name in the tree
		} else if (varName.equals("ac")) {
			ClientSync.staticSuperCleaningRoutine();
		} else if (varName.equals("ak")) {
			AnimatedMarker.staticSuperCleaningRoutine();
		} else if (varName.equals("an")) {
			ImageSprite2.staticSuperCleaningRoutine();
		} else if (varName.equals("aq")) {
			SpriteSheet.staticSuperCleaningRoutine();
		} else if (varName.equals("as")) {
			SpriteLayout.staticSuperCleaningRoutine();
		} else if (varName.equals("at")) {
			AnimatedSprite.staticSuperCleaningRoutine();
		} else if (varName.equals("az")) {
			PacketWriter.staticSuperCleaningRoutine();
		} else if (varName.equals("bd")) {
			ShortPair.staticSuperCleaningRoutine();
		} else if (varName.equals("be")) {
			// no class of this name in the tree
		} else if (varName.equals("bm")) {
			// no class of this name in the tree
		} else if (varName.equals("bn")) {
			// no class of this name in the tree
		} else if (varName.equals("bq")) {
			TextDialog.staticSuperCleaningRoutine();
		} else if (varName.equals("bs")) {
			FriendListScreen.staticSuperCleaningRoutine();
		} else if (varName.equals("c")) {
			ServerListScreen2.staticSuperCleaningRoutine();
		} else if (varName.equals("cg")) {
			CanvasWidget.staticSuperCleaningRoutine();
		} else if (varName.equals("ch")) {
			LobbyMessageHandler.staticSuperCleaningRoutine();
		} else if (varName.equals("ci")) {
			ParkPacketSender.staticSuperCleaningRoutine();
		} else if (varName.equals("cj")) {
			ItemSprite.staticSuperCleaningRoutine();
		} else if (varName.equals("ck")) {
			MenuItemBase.staticSuperCleaningRoutine();
		} else if (varName.equals("cl")) {
			SpriteSheetData.staticSuperCleaningRoutine();
		} else if (varName.equals("d")) {
			Menu.staticSuperCleaningRoutine();
		} else if (varName.equals("db")) {
			ShopDialog.staticSuperCleaningRoutine();
		} else if (varName.equals("de")) {
			Sprite.staticSuperCleaningRoutine();
		} else if (varName.equals("dh")) {
			ItemInfo2.staticSuperCleaningRoutine();
		} else if (varName.equals("dj")) {
			// no class of this name in the tree
		} else if (varName.equals("dl")) {
			// no class of this name in the tree
		} else if (varName.equals("dr")) {
			GameUi.staticSuperCleaningRoutine();
		} else if (varName.equals("dv")) {
			// no class of this name in the tree
		} else if (varName.equals("dw")) {
			Viewport.staticSuperCleaningRoutine();
		} else if (varName.equals("dx")) {
			// no class of this name in the tree
		} else if (varName.equals("e")) {
			// no class of this name in the tree
		} else if (varName.equals("ed")) {
			ImageLoader.staticSuperCleaningRoutine();
		} else if (varName.equals("el")) {
			SpeechBubble.staticSuperCleaningRoutine();
		} else if (varName.equals("em")) {
			CityMenu.staticSuperCleaningRoutine();
		} else if (varName.equals("en")) {
			FarmItem.staticSuperCleaningRoutine();
		} else if (varName.equals("er")) {
			FarmNetwork.staticSuperCleaningRoutine();
		} else if (varName.equals("es")) {
			GameCanvasBase.staticSuperCleaningRoutine();
		} else if (varName.equals("f")) {
			// no class of this name in the tree
		} else if (varName.equals("fd")) {
			GomokuScreen.staticSuperCleaningRoutine();
		} else if (varName.equals("ff")) {
			BaseGameCanvas.staticSuperCleaningRoutine();
		} else if (varName.equals("fp")) {
			// no class of this name in the tree
		} else if (varName.equals("fq")) {
			MessageBox.staticSuperCleaningRoutine();
		} else if (varName.equals("fr")) {
			// no class of this name in the tree
		} else if (varName.equals("fs")) {
			Particle.staticSuperCleaningRoutine();
		} else if (varName.equals("fv")) {
			// no class of this name in the tree
		} else if (varName.equals("fw")) {
			MenuManager.staticSuperCleaningRoutine();
		} else if (varName.equals("fz")) {
			IncomingMessage.staticSuperCleaningRoutine();
		} else if (varName.equals("ge")) {
			AvatarMenu.staticSuperCleaningRoutine();
		} else if (varName.equals("gj")) {
			BusSprite.staticSuperCleaningRoutine();
		} else if (varName.equals("gk")) {
			ChatBox2.staticSuperCleaningRoutine();
		} else if (varName.equals("gl")) {
			Follower.staticSuperCleaningRoutine();
		} else if (varName.equals("gm")) {
			Rc4Stream.staticSuperCleaningRoutine();
		} else if (varName.equals("go")) {
			SpriteFrameData.staticSuperCleaningRoutine();
		} else if (varName.equals("gs")) {
			MessagePopup.staticSuperCleaningRoutine();
		} else if (varName.equals("h")) {
			SpritePart.staticSuperCleaningRoutine();
		} else if (varName.equals("ha")) {
			NetworkClient.staticSuperCleaningRoutine();
		} else if (varName.equals("hm")) {
			ByteRecord.staticSuperCleaningRoutine();
		} else if (varName.equals("hr")) {
			LuckyWheelScreen.staticSuperCleaningRoutine();
		} else if (varName.equals("ia")) {
			RoomList.staticSuperCleaningRoutine();
		} else if (varName.equals("ib")) {
			// This is the counterpart of SpriteObject.initStatics in reinitClass, and the only
			// branch here that does not call staticSuperCleaningRoutine.
			SpriteObject.clearStatics();
		} else if (varName.equals("ie")) {
			CropTile.staticSuperCleaningRoutine();
		} else if (varName.equals("il")) {
			MessageHandler2.staticSuperCleaningRoutine();
		} else if (varName.equals("in")) {
			ParticleEffect2.staticSuperCleaningRoutine();
		} else if (varName.equals("jc")) {
			ChatScreen3.staticSuperCleaningRoutine();
		} else if (varName.equals("jd")) {
			GameState2.staticSuperCleaningRoutine();
		} else if (varName.equals("je")) {
			ItemTemplate.staticSuperCleaningRoutine();
		} else if (varName.equals("jf")) {
			// no class of this name in the tree
		} else if (varName.equals("jg")) {
			// no class of this name in the tree
		} else if (varName.equals("jh")) {
			ListPanel.staticSuperCleaningRoutine();
		} else if (varName.equals("jn")) {
			CityScreen.staticSuperCleaningRoutine();
		} else if (varName.equals("jp")) {
			// no class of this name in the tree
		} else if (varName.equals("js")) {
			ItemGridMenu.staticSuperCleaningRoutine();
		} else if (varName.equals("jy")) {
			BattleScreen2.staticSuperCleaningRoutine();
		} else if (varName.equals("kd")) {
			BattleMessageHandler2.staticSuperCleaningRoutine();
		} else if (varName.equals("kf")) {
			BaseCanvas.staticSuperCleaningRoutine();
		} else if (varName.equals("kg")) {
			TileSprite.staticSuperCleaningRoutine();
		} else if (varName.equals("km")) {
			ItemEntry2.staticSuperCleaningRoutine();
		} else if (varName.equals("kp")) {
			PlayerData.staticSuperCleaningRoutine();
		} else if (varName.equals("lc")) {
			Card2.staticSuperCleaningRoutine();
		} else if (varName.equals("lf")) {
			HandRules2.staticSuperCleaningRoutine();
		} else if (varName.equals("lg")) {
			WanderingSprite.staticSuperCleaningRoutine();
		} else if (varName.equals("lh")) {
			// no class of this name in the tree
		} else if (varName.equals("li")) {
			Dialog.staticSuperCleaningRoutine();
		} else if (varName.equals("lm")) {
			WorldPacketHandler.staticSuperCleaningRoutine();
		} else if (varName.equals("ln")) {
			GameTablePacketHandler.staticSuperCleaningRoutine();
		} else if (varName.equals("lp")) {
			MoveAnimSprite.staticSuperCleaningRoutine();
		} else if (varName.equals("lq")) {
			ChatScreen4.staticSuperCleaningRoutine();
		} else if (varName.equals("mn")) {
			MonsterSprite.staticSuperCleaningRoutine();
		} else if (varName.equals("mo")) {
			MenuItemData.staticSuperCleaningRoutine();
		} else if (varName.equals("mr")) {
			// no class of this name in the tree
		} else if (varName.equals("mw")) {
			NetworkSender.staticSuperCleaningRoutine();
		} else if (varName.equals("n")) {
			// no class of this name in the tree
		} else if (varName.equals("nd")) {
			ScrollingText.staticSuperCleaningRoutine();
		} else if (varName.equals("ne")) {
			ListMenu2.staticSuperCleaningRoutine();
		} else if (varName.equals("nm")) {
			ItemInfo3.staticSuperCleaningRoutine();
		} else if (varName.equals("np")) {
			ByteStats.staticSuperCleaningRoutine();
		} else if (varName.equals("ns")) {
			Widget2.staticSuperCleaningRoutine();
		} else if (varName.equals("nu")) {
			ProgressBar2.staticSuperCleaningRoutine();
		} else if (varName.equals("nv")) {
			// no class of this name in the tree
		} else if (varName.equals("nw")) {
			// no class of this name in the tree
		} else if (varName.equals("ny")) {
			// no class of this name in the tree
		} else if (varName.equals("nz")) {
			// no class of this name in the tree
		} else if (varName.equals("o")) {
			BoardScreen2.staticSuperCleaningRoutine();
		} else if (varName.equals("od")) {
			AreaSelectScreen2.staticSuperCleaningRoutine();
		} else if (varName.equals("oh")) {
			// no class of this name in the tree
		} else if (varName.equals("oq")) {
			// no class of this name in the tree
		} else if (varName.equals("os")) {
			// no class of this name in the tree
		} else if (varName.equals("ov")) {
			// no class of this name in the tree
		} else if (varName.equals("ox")) {
			// no class of this name in the tree
		} else if (varName.equals("oz")) {
			// no class of this name in the tree
		} else if (varName.equals("p")) {
			// no class of this name in the tree
		} else if (varName.equals("pa")) {
			// no class of this name in the tree
		} else if (varName.equals("pb")) {
			// no class of this name in the tree
		} else if (varName.equals("pc")) {
			MapSprite.staticSuperCleaningRoutine();
		} else if (varName.equals("pd")) {
			MathUtil2.staticSuperCleaningRoutine();
		} else if (varName.equals("pf")) {
			SplashScreen2.staticSuperCleaningRoutine();
		} else if (varName.equals("qh")) {
			Hit.staticSuperCleaningRoutine();
		} else if (varName.equals("qj")) {
			MovingSprite2.staticSuperCleaningRoutine();
		} else if (varName.equals("qk")) {
			ResourceInfo.staticSuperCleaningRoutine();
		} else if (varName.equals("ql")) {
			PacketHandler4.staticSuperCleaningRoutine();
		} else if (varName.equals("qq")) {
			TargetingUnit.staticSuperCleaningRoutine();
		} else if (varName.equals("qt")) {
			PlayerData2.staticSuperCleaningRoutine();
		} else if (varName.equals("qu")) {
			CameraScroller.staticSuperCleaningRoutine();
		} else if (varName.equals("qv")) {
			// no class of this name in the tree
		} else if (varName.equals("qx")) {
			// no class of this name in the tree
		} else if (varName.equals("rd")) {
			MapItemSprite.staticSuperCleaningRoutine();
		} else if (varName.equals("rf")) {
			Bounds2.staticSuperCleaningRoutine();
		} else if (varName.equals("main.k")) {
			// "main.k" and "main.m" must stay paired with the same classes as in reinitClass:
			// GlobalData and CanvasState.
			GlobalData.staticSuperCleaningRoutine();
		} else if (varName.equals("main.m")) {
			CanvasState.staticSuperCleaningRoutine();
		} else if (varName.equals("rh")) {
			// no class of this name in the tree
		} else if (varName.equals("rj")) {
			PacketHandler5.staticSuperCleaningRoutine();
		} else if (varName.equals("rr")) {
			NameLabel.staticSuperCleaningRoutine();
		} else if (varName.equals("ru")) {
			ImageSprite.staticSuperCleaningRoutine();
		} else if (varName.equals("rx")) {
			SpriteSheet3.staticSuperCleaningRoutine();
		} else if (varName.equals("rz")) {
			Companion.staticSuperCleaningRoutine();
		} else if (varName.equals("sa")) {
			AnimatedSprite2.staticSuperCleaningRoutine();
		} else if (varName.equals("sg")) {
			PacketWriter2.staticSuperCleaningRoutine();
		} else if (varName.equals("sl")) {
			ShortPoint.staticSuperCleaningRoutine();
		} else if (varName.equals("sm")) {
			// no class of this name in the tree
		} else if (varName.equals("su")) {
			Guard.staticSuperCleaningRoutine();
		} else if (varName.equals("sv")) {
			ZoneData.staticSuperCleaningRoutine();
		} else if (varName.equals("sy")) {
			// no class of this name in the tree
		} else if (varName.equals("ta")) {
			SoundController.staticSuperCleaningRoutine();
		} else if (varName.equals("ti")) {
			ServerListScreen.staticSuperCleaningRoutine();
		} else if (varName.equals("tp")) {
			ScreenElement.staticSuperCleaningRoutine();
		} else if (varName.equals("tq")) {
			ServerMessageHandler.staticSuperCleaningRoutine();
		} else if (varName.equals("tr")) {
			PacketSender3.staticSuperCleaningRoutine();
		} else if (varName.equals("ts")) {
			RegionSprite2.staticSuperCleaningRoutine();
		} else if (varName.equals("tt")) {
			MenuItem2.staticSuperCleaningRoutine();
		} else if (varName.equals("tu")) {
			SpriteData3.staticSuperCleaningRoutine();
		} else if (varName.equals("uj")) {
			MessageDialog.staticSuperCleaningRoutine();
		} else if (varName.equals("ul")) {
			BanGridScreen.staticSuperCleaningRoutine();
		} else if (varName.equals("uo")) {
			BaseEntity.staticSuperCleaningRoutine();
		} else if (varName.equals("ur")) {
			ItemInfo6.staticSuperCleaningRoutine();
		} else if (varName.equals("ut")) {
			// no class of this name in the tree
		} else if (varName.equals("uv")) {
			// no class of this name in the tree
		} else if (varName.equals("vb")) {
			FarmScreen2.staticSuperCleaningRoutine();
		} else if (varName.equals("vf")) {
			ServerMessageHandler2.staticSuperCleaningRoutine();
		} else if (varName.equals("vg")) {
			CameraController.staticSuperCleaningRoutine();
		} else if (varName.equals("vh")) {
			// no class of this name in the tree
		} else if (varName.equals("vk")) {
			// no class of this name in the tree
		} else if (varName.equals("vo")) {
			ResourceArchive.staticSuperCleaningRoutine();
		} else if (varName.equals("vw")) {
			TipBox.staticSuperCleaningRoutine();
		} else if (varName.equals("vx")) {
			CityListLoader.staticSuperCleaningRoutine();
		} else if (varName.equals("vy")) {
			FarmData.staticSuperCleaningRoutine();
		} else if (varName.equals("wc")) {
			FarmNetwork2.staticSuperCleaningRoutine();
		} else if (varName.equals("wd")) {
			BaseScreen2.staticSuperCleaningRoutine();
		} else if (varName.equals("wl")) {
			LoginScreen.staticSuperCleaningRoutine();
		} else if (varName.equals("wp")) {
			GomokuScreen2.staticSuperCleaningRoutine();
		} else if (varName.equals("wr")) {
			AbstractScreen.staticSuperCleaningRoutine();
		} else if (varName.equals("xb")) {
			// no class of this name in the tree
		} else if (varName.equals("xc")) {
			ListBox.staticSuperCleaningRoutine();
		} else if (varName.equals("xd")) {
			ChoicePopup.staticSuperCleaningRoutine();
		} else if (varName.equals("xe")) {
			FramedView.staticSuperCleaningRoutine();
		} else if (varName.equals("xh")) {
			// no class of this name in the tree
		} else if (varName.equals("xi")) {
			ShopPanel.staticSuperCleaningRoutine();
		} else if (varName.equals("xl")) {
			BinaryPacket.staticSuperCleaningRoutine();
		} else if (varName.equals("xr")) {
			AvatarOptionsScreen.staticSuperCleaningRoutine();
		} else if (varName.equals("xw")) {
			BusSprite2.staticSuperCleaningRoutine();
		} else if (varName.equals("xx")) {
			ScrollableTextBox.staticSuperCleaningRoutine();
		} else if (varName.equals("xy")) {
			FollowerSprite.staticSuperCleaningRoutine();
		} else if (varName.equals("xz")) {
			Rc4Cipher.staticSuperCleaningRoutine();
		} else if (varName.equals("yb")) {
			ImageData.staticSuperCleaningRoutine();
		} else if (varName.equals("yf")) {
			MessagePanel.staticSuperCleaningRoutine();
		} else if (varName.equals("yn")) {
			ImageEntry.staticSuperCleaningRoutine();
		} else if (varName.equals("yo")) {
			ServerConnection.staticSuperCleaningRoutine();
		} else if (varName.equals("za")) {
			StateBytes.staticSuperCleaningRoutine();
		} else if (varName.equals("zf")) {
			LuckyWheelScreen2.staticSuperCleaningRoutine();
		} else if (varName.equals("zp")) {
			ParentScreen.staticSuperCleaningRoutine();
		} else if (varName.equals("zq")) {
			DrawableBase.staticSuperCleaningRoutine();
		} else if (varName.equals("zt")) {
			FarmPlot.staticSuperCleaningRoutine();
		} else if (varName.equals("baa")) {
			PacketHandler.staticSuperCleaningRoutine();
		} else if (varName.equals("bac")) {
			ParticleEffect.staticSuperCleaningRoutine();
		} else if (varName.equals("bas")) {
			ChatScreen.staticSuperCleaningRoutine();
		} else if (varName.equals("bat")) {
			GameTable.staticSuperCleaningRoutine();
		} else if (varName.equals("bau")) {
			Record.staticSuperCleaningRoutine();
		} else if (varName.equals("bav")) {
			GameScreen.staticSuperCleaningRoutine();
		} else if (varName.equals("baw")) {
			// no class of this name in the tree
		} else if (varName.equals("bax")) {
			ItemGridScreen.staticSuperCleaningRoutine();
		} else if (varName.equals("bbd")) {
			CityMap.staticSuperCleaningRoutine();
		} else if (varName.equals("bbf")) {
			// no class of this name in the tree
		} else if (varName.equals("bbi")) {
			MenuBuilder.staticSuperCleaningRoutine();
		} else if (varName.equals("bbo")) {
			BattleScreen.staticSuperCleaningRoutine();
		} else if (varName.equals("bbu")) {
			BattleMessageHandler.staticSuperCleaningRoutine();
		} else if (varName.equals("bbw")) {
			BaseScreen.staticSuperCleaningRoutine();
		} else if (varName.equals("bbx")) {
			SpriteData.staticSuperCleaningRoutine();
		} else if (varName.equals("bcd")) {
			PlayerInfo.staticSuperCleaningRoutine();
		} else if (varName.equals("bcg")) {
			ItemInfo.staticSuperCleaningRoutine();
		} else if (varName.equals("bcu")) {
			Card.staticSuperCleaningRoutine();
		} else if (varName.equals("bcx")) {
			HandRules.staticSuperCleaningRoutine();
		} else if (varName.equals("bcy")) {
			AiPlayer.staticSuperCleaningRoutine();
		} else if (varName.equals("bcz")) {
			// no class of this name in the tree
		} else if (varName.equals("bda")) {
			EffectLookup.staticSuperCleaningRoutine();
		} else if (varName.equals("bde")) {
			TileMessageHandler.staticSuperCleaningRoutine();
		} else if (varName.equals("bdf")) {
			GameMessageHandler.staticSuperCleaningRoutine();
		} else if (varName.equals("bdh")) {
			BouncingSprite.staticSuperCleaningRoutine();
		} else if (varName.equals("bdi")) {
			ChatScreen2.staticSuperCleaningRoutine();
		} else if (varName.equals("beg")) {
			FlyingSprite.staticSuperCleaningRoutine();
		} else if (varName.equals("beh")) {
			CellData.staticSuperCleaningRoutine();
		} else if (varName.equals("bek")) {
			// no class of this name in the tree
		} else if (varName.equals("bep")) {
			PacketSender.staticSuperCleaningRoutine();
		} else if (varName.equals("bet")) {
			GameController.staticSuperCleaningRoutine();
		} else if (varName.equals("bex")) {
			TimedMessage.staticSuperCleaningRoutine();
		} else if (varName.equals("bey")) {
			ListMenu.staticSuperCleaningRoutine();
		} else if (varName.equals("bfg")) {
			MenuEntry.staticSuperCleaningRoutine();
		} else if (varName.equals("bfj")) {
			Attributes.staticSuperCleaningRoutine();
		} else if (varName.equals("bfm")) {
			BaseView.staticSuperCleaningRoutine();
		} else if (varName.equals("bfo")) {
			ProgressBar.staticSuperCleaningRoutine();
		} else if (varName.equals("bfp")) {
			// no class of this name in the tree
		} else if (varName.equals("bfq")) {
			// no class of this name in the tree
		} else if (varName.equals("bfs")) {
			// no class of this name in the tree
		} else if (varName.equals("bft")) {
			// no class of this name in the tree
		} else if (varName.equals("bfu")) {
			BoardScreen.staticSuperCleaningRoutine();
		} else if (varName.equals("bfy")) {
			AreaSelectScreen.staticSuperCleaningRoutine();
		} else if (varName.equals("bgc")) {
			// no class of this name in the tree
		} else if (varName.equals("bgl")) {
			// no class of this name in the tree
		} else if (varName.equals("bgn")) {
			// no class of this name in the tree
		} else if (varName.equals("bgq")) {
			// no class of this name in the tree
		} else if (varName.equals("bgs")) {
			// no class of this name in the tree
		} else if (varName.equals("bgu")) {
			// no class of this name in the tree
		} else if (varName.equals("bgv")) {
			// no class of this name in the tree
		} else if (varName.equals("bgw")) {
			// no class of this name in the tree
		} else if (varName.equals("bgx")) {
			SpriteData2.staticSuperCleaningRoutine();
		} else if (varName.equals("bgy")) {
			MapItem.staticSuperCleaningRoutine();
		} else if (varName.equals("bgz")) {
			MathUtil.staticSuperCleaningRoutine();
		} else if (varName.equals("bhb")) {
			// This is the last key. An unmatched name returns without clearing anything.
			SplashScreen.staticSuperCleaningRoutine();
		}
	}
}
