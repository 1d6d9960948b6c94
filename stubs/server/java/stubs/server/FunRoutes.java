package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.server.HbpayBackend.User;

/**
 * The backend paths of the lottery (draws left per user, the board, the draw, the prizes won) and
 * of the hot games list with the games' APK downloads, plus their images.
 */
final class FunRoutes {
	/** Draws a user starts with. */
	static final int DRAWS = 3;
	static final int PAGE = 15;

	/** Prizes by LotteryID: name, number, image; a 积分 prize adds its number to the user's score. */
	static final Map<String, String[]> prizes = new LinkedHashMap<String, String[]>();
	/** Games: image, name, package; the APK is served under hotgame/download/<package>.apk. */
	static final List<String[]> games = new ArrayList<String[]>();

	static {
		prizes.put("1", new String[] { "积分", "10", "prize_score.png" });
		prizes.put("2", new String[] { "话费", "1", "prize_phone.png" });
		prizes.put("3", new String[] { "Q币", "5", "prize_qcoin.png" });
		games.add(new String[] { "game_tank.png", "坦克大战", "com.example.tank", "4" });
		games.add(new String[] { "game_card.png", "欢乐斗牌", "com.example.card", "2" });
	}

	/** Draws left, the board offered last (tile No -> LotteryID) and the prizes won, by phone. */
	static final Map<String, Integer> draws = new ConcurrentHashMap<String, Integer>();
	static final Map<String, Map<String, String>> boards = new ConcurrentHashMap<String, Map<String, String>>();
	static final Map<String, List<Map<String, Object>>> won = new ConcurrentHashMap<String, List<Map<String, Object>>>();

	private FunRoutes() {
	}

	static void register() {
		HbpayBackend.on("lottery/getInfo", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				String phone = p.get("PhoneNumber");
				if (!HbpayBackend.users.containsKey(phone)) {
					return HbpayBackend.reply(-99, "请先登录");
				}
				int left = drawsLeft(phone);
				Map<String, Object> reply = left > 0 ? HbpayBackend.ok() : HbpayBackend.reply(0, "您的抽奖次数已用完");
				reply.put("lotteryLave", left);
				reply.put("lotteryType", "score");
				reply.put("prompt", "您还有" + left + "次抽奖机会");
				reply.put("lotteryInfo", "奖品：积分、话费、Q币");
				// Three of the nine tiles hold a prize, placed anew for each board.
				List<String> tiles = new ArrayList<String>();
				for (int i = 1; i <= 9; i++) {
					tiles.add(String.valueOf(i));
				}
				Collections.shuffle(tiles);
				Map<String, String> board = new LinkedHashMap<String, String>();
				List<Object> list = new ArrayList<Object>();
				int i = 0;
				for (String id : prizes.keySet()) {
					board.put(tiles.get(i), id);
					list.add(map("No", tiles.get(i++), "LotteryID", id));
				}
				boards.put(phone, board);
				reply.put("listLottery", list);
				return reply;
			}
		});
		HbpayBackend.on("lottery/winning", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				String phone = p.get("PhoneNumber");
				User user = HbpayBackend.users.get(phone);
				if (user == null) {
					return HbpayBackend.reply(-99, "请先登录");
				}
				int left = drawsLeft(phone);
				Map<String, Object> reply;
				if (left == 0) {
					reply = HbpayBackend.reply(-21, "您的抽奖次数已用完");
				} else {
					draws.put(phone, --left);
					Map<String, String> board = boards.get(phone);
					String id = p.get("LotteryID");
					String[] prize = board != null && board.containsValue(id) ? prizes.get(id) : null;
					if (prize == null) {
						reply = HbpayBackend.reply(0, "很遗憾，没有抽中奖品");
					} else {
						board.values().remove(id);
						if (prize[0].equals("积分")) {
							user.score += Integer.parseInt(prize[1]);
						}
						reply = HbpayBackend.reply(0, "恭喜您抽中" + prize[1] + prize[0]);
						reply.put("Name", prize[0]);
						reply.put("Number", prize[1]);
						reply.put("ImgName", prize[2]);
						Map<String, Object> record = map("ImgName", prize[2],
								"Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()),
								"Name", prize[0], "Number", prize[1]);
						prizesOf(phone).add(0, record);
					}
				}
				reply.put("lotteryLave", left);
				reply.put("userScore", user.score);
				return reply;
			}
		});
		HbpayBackend.on("lottery/check", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				String phone = p.get("PhoneNumber");
				if (!HbpayBackend.users.containsKey(phone)) {
					return HbpayBackend.reply(-99, "请先登录");
				}
				List<Map<String, Object>> list = prizesOf(phone);
				Map<String, Object> reply = HbpayBackend.ok();
				reply.put("pageSize", (list.size() + PAGE - 1) / PAGE);
				reply.put("listWin", page(list, p.get("PageIndex")));
				return reply;
			}
		});
		HbpayBackend.on("hotgame/getInfo", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
				for (String[] g : games) {
					list.add(map("ImgName", g[0], "Name", g[1],
							"DownloadAddr", "http://127.0.0.1:18089/AppServer/hotgame/download/" + g[2] + ".apk",
							"Size", apk(g[2]).length / 1024 + "KB", "Star", g[3], "AppName", g[2]));
				}
				Map<String, Object> reply = HbpayBackend.ok();
				reply.put("pageSize", (list.size() + PAGE - 1) / PAGE);
				reply.put("listGame", page(list, p.get("PageIndex")));
				return reply;
			}
		});
		HbpayBackend.Route image = new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) throws IOException {
				return CoreRoutes.image(p.get("ImgName").hashCode());
			}
		};
		HbpayBackend.on("lottery/getImage", image);
		HbpayBackend.on("hotgame/getImage", image);
		for (final String[] g : games) {
			HbpayBackend.on("hotgame/download/" + g[2] + ".apk", new HbpayBackend.Route() {
				public Object answer(Map<String, String> p) {
					return apk(g[2]);
				}
			});
		}
	}

	static int drawsLeft(String phone) {
		Integer left = draws.get(phone);
		return left == null ? DRAWS : left.intValue();
	}

	static List<Map<String, Object>> prizesOf(String phone) {
		List<Map<String, Object>> list = won.get(phone);
		if (list == null) {
			list = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
			won.put(phone, list);
		}
		return list;
	}

	private static List<Map<String, Object>> page(List<Map<String, Object>> list, String pageIndex) {
		int from = (Integer.parseInt(pageIndex) - 1) * PAGE;
		return new ArrayList<Map<String, Object>>(
				list.subList(Math.min(from, list.size()), Math.min(from + PAGE, list.size())));
	}

	/** The game's package file: a zip holding its manifest name and some content. */
	static byte[] apk(String pkg) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ZipOutputStream zip = new ZipOutputStream(out);
			zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
			zip.write(("<manifest package=\"" + pkg + "\"/>").getBytes("UTF-8"));
			zip.putNextEntry(new ZipEntry("classes.dex"));
			byte[] code = new byte[8192];
			new Random(pkg.hashCode()).nextBytes(code);
			zip.write(code);
			zip.close();
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}
}
