/*
 * Stand-in for the fixed_midashi.js script that the statistics pages load (no registry serves
 * it). FixedMidashi.create() finds each table that carries _fixedhead="rows:R; cols:C" and keeps
 * its first R rows and first C columns in view while the page scrolls.
 */
var FixedMidashi = {
	tables: [],

	create: function () {
		var found = document.querySelectorAll("table[_fixedhead]");
		for (var i = 0; i < found.length; i++) {
			var spec = found[i].getAttribute("_fixedhead");
			FixedMidashi.tables.push({
				table: found[i],
				rows: FixedMidashi.count(spec, "rows"),
				cols: FixedMidashi.count(spec, "cols")
			});
		}
		window.addEventListener("scroll", FixedMidashi.update);
		FixedMidashi.update();
	},

	count: function (spec, key) {
		var match = new RegExp(key + "\\s*:\\s*(\\d+)").exec(spec || "");
		return match ? parseInt(match[1], 10) : 0;
	},

	update: function () {
		for (var i = 0; i < FixedMidashi.tables.length; i++) {
			var entry = FixedMidashi.tables[i];
			var box = entry.table.getBoundingClientRect();
			// How far the page has scrolled past the table's top and left edges.
			var down = Math.max(0, -box.top);
			var right = Math.max(0, -box.left);
			var rows = entry.table.rows;
			for (var r = 0; r < rows.length; r++) {
				var cells = rows[r].cells;
				for (var c = 0; c < cells.length; c++) {
					var y = r < entry.rows ? down : 0;
					var x = c < entry.cols ? right : 0;
					var style = cells[c].style;
					style.position = "relative";
					style.top = y + "px";
					style.left = x + "px";
					if (y || x) {
						// Fixed cells cover the ones scrolling under them; the corner covers both.
						style.zIndex = (y ? 1 : 0) + (x ? 1 : 0);
						if (!style.backgroundColor) {
							style.backgroundColor = rows[r].getAttribute("bgcolor") || "#ffffff";
						}
					}
				}
			}
		}
	}
};
