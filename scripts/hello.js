function hello(params) { return 'Hello, ' + params.name; }
function tick(task) { task.runs = (task.runs || 0) + 1; if (task.fail) throw 'failed'; return task.runs >= task.limit; }
