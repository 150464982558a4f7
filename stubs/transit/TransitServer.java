// Stand-in for the transit network's web services on www.tcar.fr and transit.example, which
// can't be reached here. It holds a small network and computes every answer from the query and
// the clock, in the shape that com.jm.creaastuce.utils.LineInfo reads.
// Run it by itself (as root, for port 80): java stubs/transit/TransitServer.java
package transit;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class TransitServer {
	static final String CHARSET = "ISO-8859-15";
	/** Timetable lines leave their first stop from 05:30 until 00:30 the next day. */
	static final int FIRST_DEPARTURE = 5 * 60 + 30, LAST_DEPARTURE = 24 * 60 + 30;
	/** How many coming departures a real-time stop reports. */
	static final int REAL_TIME_DEPARTURES = 3;
	/** Paths that answer 503, as a service that is down does, while they are here; "/" takes all down. */
	public static final Set<String> down = ConcurrentHashMap.newKeySet();

	/** A line: type 0 has real-time waits and runs round the clock, type -1 has a timetable. */
	static class Line {
		final int id, number, type, headway, minutesBetweenStops;
		final String name;
		final Color colour;
		final String[][] stops; // {PTA_ID, PTA_NAME, CITY_NAME}, in the order of direction 1

		Line(int id, int number, String name, int type, int headway, int minutesBetweenStops, Color colour, String[]... stops) {
			this.id = id;
			this.number = number;
			this.name = name;
			this.type = type;
			this.headway = headway;
			this.minutesBetweenStops = minutesBetweenStops;
			this.colour = colour;
			this.stops = stops;
		}

		/** The stops of a direction (1 or 2), in the order that a vehicle serves them; none for another direction. */
		String[][] stops(int direction) {
			if (direction != 1 && direction != 2) return new String[0][];
			String[][] ordered = new String[stops.length][];
			for (int i = 0; i < stops.length; i++) ordered[i] = stops[direction == 1 ? i : stops.length - 1 - i];
			return ordered;
		}

		String terminus(int direction) {
			String[][] ordered = stops(direction);
			return ordered[ordered.length - 1][1];
		}

		/** Where the stop is in the direction, or -1 where the direction has no departures from it. */
		int departureIndex(int direction, String stopId) {
			String[][] ordered = stops(direction);
			for (int i = 0; i < ordered.length - 1; i++) if (ordered[i][0].equals(stopId)) return i;
			return -1;
		}
	}

	static final Line[] LINES = {
		new Line(101, 1, "Metro", 0, 6, 2, new Color(0x1E50A0),
				new String[] {"2001", "Gare Nord", "Ville"}, new String[] {"2002", "H\u00f4tel de Ville", "Ville"},
				new String[] {"2003", "Th\u00e9\u00e2tre", "Ville"}, new String[] {"2004", "Pont Neuf", "Ville"},
				new String[] {"2005", "Campus", "Mont-Vert"}),
		new Line(102, 2, "T1", 0, 10, 3, new Color(0xD03020),
				new String[] {"2101", "Plage", "Ville"}, new String[] {"2002", "H\u00f4tel de Ville", "Ville"},
				new String[] {"2102", "March\u00e9", "Ville"}, new String[] {"2103", "Les Pins", "Bois-Joli"}),
		new Line(103, 3, "T2", -1, 15, 4, new Color(0x20A040),
				new String[] {"2201", "Lyc\u00e9e", "Ville"}, new String[] {"2003", "Th\u00e9\u00e2tre", "Ville"},
				new String[] {"2202", "Zone Est", "Val-Clair"}),
		new Line(104, 4, "F1", -1, 20, 5, new Color(0xE0A000),
				new String[] {"2301", "Stade", "Ville"}, new String[] {"2302", "\u00c9glise", "Ville"},
				new String[] {"2303", "Mairie", "Bois-Joli"}, new String[] {"2304", "Port", "Bois-Joli"}),
	};

	/** Starts the server once in this JVM, on 127.0.0.1 port 80. */
	public static synchronized void start() throws IOException {
		if (System.getProperty("transit.server") != null) return;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", TransitServer::handle);
		server.start();
		System.setProperty("transit.server", "started");
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("Transit services stand-in listening on 127.0.0.1:80");
	}

	static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		for (String prefix : down) {
			if (path.startsWith(prefix)) {
				exchange.sendResponseHeaders(503, -1);
				exchange.close();
				return;
			}
		}
		if (path.startsWith("/img/")) {
			sendLogo(exchange, path.substring("/img/".length()));
			return;
		}
		StringBuilder rows = new StringBuilder();
		Line line = line(query.get("ligID"));
		if (path.endsWith("/getAllLinesWithType.asp")) {
			for (Line each : LINES) {
				rows.append("<ROW><LIG_ID>").append(each.id).append("</LIG_ID><LIG_NAME>").append(each.name)
						.append("</LIG_NAME><LIG_PICTO>/img/").append(each.name.toLowerCase()).append(".png</LIG_PICTO><LIG_TYPE>")
						.append(each.type).append("</LIG_TYPE></ROW>");
			}
		} else if (path.endsWith("/getLineDirections.asp") && line != null) {
			for (int direction = 1; direction <= 2; direction++) {
				rows.append("<ROW><ITI_SENS>").append(direction).append("</ITI_SENS><ITI_NAME>")
						.append(line.terminus(direction)).append("</ITI_NAME></ROW>");
			}
		} else if (path.endsWith("/getLineStops.asp") && line != null) {
			for (String[] stop : line.stops(number(query.get("ligSens")))) {
				rows.append("<ROW><PTA_ID>").append(stop[0]).append("</PTA_ID><PTA_NAME>").append(stop[1])
						.append("</PTA_NAME><CITY_NAME>").append(stop[2]).append("</CITY_NAME></ROW>");
			}
		} else if (path.endsWith("/getLineInfos.asp") && line != null) {
			rows.append("<ROW><LIG_ID>").append(line.id).append("</LIG_ID><LIG_CODE>")
					.append(String.format("TCAR_LN_%02d", line.number)).append("</LIG_CODE></ROW>");
		} else if (path.endsWith("/getStopTimetable.aspx")) {
			realTimeDepartures(rows, query);
		} else if (path.endsWith("/getLineStopNextHours.asp") && line != null) {
			timetableDepartures(rows, line, query);
		} else if (!path.endsWith(".asp") && !path.endsWith(".aspx")) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		send(exchange, "text/xml; charset=" + CHARSET,
				("<?xml version=\"1.0\" encoding=\"" + CHARSET + "\"?>\n<ROWSET>" + rows + "</ROWSET>\n").getBytes(CHARSET));
	}

	/** The next vehicles at a stop of a real-time line, with their wait from now. */
	static void realTimeDepartures(StringBuilder rows, Map<String, String> query) {
		Line line = null;
		for (Line each : LINES) if (each.type == 0 && String.valueOf(each.number).equals(query.get("ligno"))) line = each;
		int direction = number(query.get("sens"));
		if (line == null) return;
		int index = line.departureIndex(direction, query.get("ptano"));
		if (index < 0) return;
		Calendar now = Calendar.getInstance();
		int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
		int offset = index * line.minutesBetweenStops;
		int next = Math.floorDiv(minute - offset + line.headway - 1, line.headway) * line.headway + offset;
		for (int i = 0; i < REAL_TIME_DEPARTURES; i++) {
			rows.append("<VehicleJourneyAtStop><destination>").append(line.terminus(direction))
					.append("</destination><waitingTime minute=\"").append(next + i * line.headway - minute)
					.append("\"/><recordedAtTime hour=\"").append(now.get(Calendar.HOUR_OF_DAY)).append("\" minute=\"")
					.append(now.get(Calendar.MINUTE)).append("\"/></VehicleJourneyAtStop>");
		}
	}

	/** The timetable of a stop on the given date, from startHour (minutes since midnight) on. */
	static void timetableDepartures(StringBuilder rows, Line line, Map<String, String> query) {
		int direction = number(query.get("ligSens"));
		int index = line.departureIndex(direction, query.get("ptaID"));
		int startHour = number(query.get("startHour"));
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		format.setLenient(false);
		try {
			format.parse(String.valueOf(query.get("hDate")));
		} catch (ParseException e) {
			return;
		}
		if (line.type != -1 || index < 0) return;
		for (int departure = FIRST_DEPARTURE; departure <= LAST_DEPARTURE; departure += line.headway) {
			int passage = departure + index * line.minutesBetweenStops;
			if (passage < startHour) continue;
			rows.append("<HOURS><HOUR VALUE=\"").append(String.format("%02d:%02d", passage / 60 % 24, passage % 60))
					.append("\" ITINERARY_NAME=\"").append(line.terminus(direction)).append("\"/></HOURS>");
		}
	}

	/** A plain square of the line's colour. */
	static void sendLogo(HttpExchange exchange, String file) throws IOException {
		for (Line line : LINES) {
			if (file.equals(line.name.toLowerCase() + ".png")) {
				BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
				for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) image.setRGB(x, y, line.colour.getRGB());
				ByteArrayOutputStream png = new ByteArrayOutputStream();
				ImageIO.write(image, "png", png);
				send(exchange, "image/png", png.toByteArray());
				return;
			}
		}
		exchange.sendResponseHeaders(404, -1);
		exchange.close();
	}

	static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static Line line(String id) {
		for (Line line : LINES) if (String.valueOf(line.id).equals(id)) return line;
		return null;
	}

	static int number(String value) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	static Map<String, String> query(String raw) {
		Map<String, String> values = new HashMap<String, String>();
		if (raw == null) return values;
		for (String pair : raw.split("&")) {
			int equals = pair.indexOf('=');
			if (equals > 0) values.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
		}
		return values;
	}
}
