// Stand-in for the data server (https://files.example/mlb/), which cannot be had here: it serves
// the files of one folder on 127.0.0.1, each under any path ending in its name, and answers 404
// for a missing one.
package example.files;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FileServer {
	private final HttpServer server;

	public FileServer(File folder) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			File file = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
			if (file.isFile()) {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
	}

	/** The server's address, for Confs.SERVER_URL. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/mlb/";
	}

	public void stop() {
		server.stop(0);
	}
}
