"""Stand-in for the school's server, which cannot be had.

Used by the tests and the start command; serves the app's URLs from
data.json, keeps sent messages and notification tokens in memory.
Run: python3 stubs/server.py PORT  (listens on 127.0.0.1:PORT; the app
reaches it as an HTTP proxy). It never connects anywhere itself.
"""
import json
import os
import struct
import sys
import threading
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)
STUDENTS = DATA["students"]
MESSAGES = list(DATA["messages"])  # grows with send_message.php
TOKENS = {}                        # student id -> notification token
LOCK = threading.Lock()
COLOURS = [(46, 125, 50), (21, 101, 192), (198, 40, 40), (249, 168, 37)]


def png(rgb, size=32):
    """A size x size PNG filled with one colour."""
    def chunk(kind, data):
        crc = zlib.crc32(kind + data) & 0xFFFFFFFF
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", crc)
    row = b"\x00" + bytes(rgb) * size  # filter byte 0, then RGB pixels
    header = struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", header)
            + chunk(b"IDAT", zlib.compress(row * size)) + chunk(b"IEND", b""))


def login(body):
    student = STUDENTS.get(str(body.get("userid", "")))
    if student and str(body.get("password", "")) == student["password"]:
        return {"auth": True, "student_id": str(body["userid"]),
                "class": student["class"], "username": student["name"]}
    return {"auth": False, "student_id": "", "class": 0, "username": ""}


def by_class(key):
    return lambda body: DATA[key].get(str(body.get("class")), [])


def by_student(key):
    return lambda body: DATA[key].get(str(body.get("student_id")), [])


def agenda(body):
    return [{"course": row["course"], "note": row["note"]}
            for row in DATA["agenda"]
            if str(row["class"]) == str(body.get("class"))
            and row["date"] == body.get("date")]


def messages(body):
    sid = str(body.get("student_id"))
    with LOCK:
        mine = [m for m in MESSAGES if m["student_id"] == sid]
    return [{"sender": "School" if m["from_school"] else STUDENTS[sid]["name"],
             "text": m["text"]} for m in mine]


def send_message(body):
    sid, text = str(body.get("student_id")), body.get("text")
    if sid not in STUDENTS or not isinstance(text, str) or not text.strip():
        return {"sent": False}
    with LOCK:
        MESSAGES.append({"student_id": sid, "text": text,
                         "from_school": bool(body.get("from_school"))})
    return {"sent": True}


def chat_heads(body):
    with LOCK:
        ids = list(dict.fromkeys(m["student_id"] for m in MESSAGES))
    return [{"student_id": sid, "username": STUDENTS[sid]["name"]} for sid in ids]


def update_token(body):
    ids = [str(sid) for sid in body.get("student_ids") or []]
    token = body.get("token")
    with LOCK:
        if token is not None:
            for sid in ids:
                TOKENS[sid] = token
        return {sid: TOKENS.get(sid) for sid in ids}


M = "/BackEnd/mobile/"
ROUTES = {
    "/BackEndWorood/mobile/mobile_login.php": login,
    M + "timetable.php": by_class("timetable"),
    M + "exam_timetable.php": by_class("exams"),
    M + "cert_report.php": by_student("cert"),
    M + "behavior_report.php": by_student("behavior"),
    M + "absence_report.php": by_student("absences"),
    M + "agenda_report.php": agenda,
    M + "announce_report.php": lambda body: DATA["announcements"],
    M + "retrieve_photos.php": lambda body: DATA["photos"],
    M + "video_report.php": by_class("videos"),
    M + "messages.php": messages,
    M + "send_message.php": send_message,
    M + "chat_heads.php": chat_heads,
    M + "update_token.php": update_token,
}


class Handler(BaseHTTPRequestHandler):
    def reply(self, status, payload, kind="application/json; charset=utf-8"):
        if not isinstance(payload, bytes):
            payload = json.dumps(payload).encode("ascii")
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def do_GET(self):
        path = urlsplit(self.path).path
        prefix = "/BackEnd/photos/"
        names = [p["name"] for p in DATA["photos"]]
        name = path[len(prefix):]
        if path.startswith(prefix) and name in names:
            colour = COLOURS[names.index(name) % len(COLOURS)]
            return self.reply(200, png(colour), "image/png")
        self.reply(404, {"error": "not found"})

    def do_POST(self):
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        route = ROUTES.get(urlsplit(self.path).path)
        if route is None:
            return self.reply(404, {"error": "not found"})
        try:
            body = json.loads(raw)
        except ValueError:
            body = None
        if not isinstance(body, dict):
            return self.reply(400, {"error": "body must be a JSON object"})
        self.reply(200, route(body))

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    ThreadingHTTPServer.allow_reuse_address = True
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
