package unnamed

suspend fun EditScriptRunner(ops: Array<EditOp>, client: EditApplier, container: EditTarget){
    // ADD and NO_OP advance position by one; REMOVE leaves it on the element that shifts into the removed slot.
    var position = 0
    ops.forEach {
        when(it){
            EditOp.ADD -> {
                client.add(container, position)
                position++
            }
            EditOp.REMOVE -> {
                client.remove(container, position)
            }
            EditOp.NO_OP -> {
                position++
            }
        }
    }
}
