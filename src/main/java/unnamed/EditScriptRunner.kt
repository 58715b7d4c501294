package unnamed

suspend fun EditScriptRunner(ops: Array<EditOp>, client: EditApplier, container: EditTarget){
    // Every op, REMOVE included, advances position by one, so op i targets index i.
    var position = 0;
    ops.forEach {
        when(it){
            EditOp.ADD -> {
                client.add(container, position)
                position++
            }
            EditOp.REMOVE -> {
                client.remove(container, position)
                position++
            }
            EditOp.NO_OP -> {
                position++
            }
        }
    }
}
